/*
 * Serves as the entry screen: on every resume it asks LauncherPresenter to decide where to go, and
 * the presenter calls back one of the three navigate methods. Each of these starts the target
 * screen and finishes this one, so the launcher leaves the back stack. The font scale is pinned
 * before injection, and the presenter is attached in onCreate and detached in onDestroy.
 */
package com.aldelia.taxofon.ui.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.intro.IntroActivity;
import com.aldelia.taxofon.ui.intro.RegisterLoginActivity;
import com.aldelia.taxofon.ui.main.MainActivity;

public class LauncherActivity extends BaseActivity implements LauncherView {

    LauncherPresenter presenter;

    // Pins the font scale to 1 so the system font size does not affect the layout
    public void applyFontScale(Configuration configuration)
    {
        configuration.fontScale = (float) 1.0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // With fontScale 1, scaledDensity equals density (for example, density 2.0 gives
        // scaledDensity 2.0), so sp units size exactly like dp.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFontScale(getResources().getConfiguration());
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setStatusCheckEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than onCreate, so the login check repeats whenever the screen
        // returns to the foreground.
        presenter.checkLoginStatus();
    }

    @Override
    public void navigateToIntro() {
        startActivity(IntroActivity.newIntent(this));
        finish();
    }

    @Override
    public void navigateToRegisterLogin() {
        startActivity(RegisterLoginActivity.newIntent(this));
        finish();
    }

    @Override
    public void navigateToMain() {
        startActivity(MainActivity.getStartIntent(this));
        finish();
    }
}
