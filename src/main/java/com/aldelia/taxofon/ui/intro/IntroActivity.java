/*
 * Shows a four-slide onboarding sequence built on MaterialIntroActivity, where every slide carries
 * the same pair of message buttons for registration and login. Each button starts its screen for a
 * result. When that screen returns, the activity relaunches itself from its own intent and
 * finishes, so the user lands back on the first slide. The back button is hidden and the skip
 * button is shown for the whole sequence.
 */
package com.aldelia.taxofon.ui.intro;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import agency.tango.materialintroscreen.MessageButtonBehaviour;
import agency.tango.materialintroscreen.SlideFragmentBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.registration.RegistrationActivity;
import com.modera.takso.R;

public class IntroActivity extends MaterialIntroActivity {

    /**
     * Created once in onCreate and passed to every addSlide call, so all four slides share the
     * same button instances.
     */
    private MessageButtonBehaviour registerButton;
    private MessageButtonBehaviour loginButton;

    public static Intent newIntent(Context context) {
        return new Intent(context, IntroActivity.class);
    }

    // Whatever the result of registration or login, the intro is restarted
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starting its own intent before finishing swaps in a fresh instance, so the pager begins
        // again at the first slide.
        startActivity(getIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("login_mode", false);
        enableLastSlideAlphaExitTransition(false);

        // Fades the back button in by passing the translation progress straight to View.setAlpha.
        getBackButtonTranslationWrapper().setEnterTranslation(View::setAlpha);

        // Both buttons use request code 123, and onActivityResult checks neither the code nor the
        // result, so either screen returning triggers the same restart.
        registerButton = new MessageButtonBehaviour(view -> startActivityForResult(RegistrationActivity.createIntent(IntroActivity.this), 123), getString(R.string.action_register));

        loginButton = new MessageButtonBehaviour(view -> startActivityForResult(LoginActivity.newIntent(IntroActivity.this), 123), getString(R.string.action_login));

        SlideFragmentBuilder slide1 = new SlideFragmentBuilder();
        slide1.title(getString(R.string.title_into_0));
        slide1.image(R.drawable.ic_intro_0);
        slide1.bottomImage(R.drawable.ic_1200);
        slide1.description(getString(R.string.msg_intro_0));
        addSlide(slide1.build(), registerButton, loginButton);

        SlideFragmentBuilder slide2 = new SlideFragmentBuilder();
        slide2.title(getString(R.string.title_intro_1));
        slide2.image(R.drawable.ic_intro_1);
        slide2.bottomImage(R.drawable.ic_1200);
        slide2.description(getString(R.string.msg_intro_1));
        addSlide(slide2.build(), registerButton, loginButton);

        SlideFragmentBuilder slide3 = new SlideFragmentBuilder();
        slide3.title(getString(R.string.title_intro_2));
        slide3.image(R.drawable.ic_intro_2);
        slide3.bottomImage(R.drawable.ic_www_1200);
        slide3.description(getString(R.string.msg_intro_2));
        addSlide(slide3.build(), registerButton, loginButton);

        // The last slide sets no bottom image, unlike the first three.
        SlideFragmentBuilder slide4 = new SlideFragmentBuilder();
        slide4.image(R.drawable.ic_intro_3);
        slide4.title(getString(R.string.title_intro_3));
        slide4.description(getString(R.string.msg_intro_3));
        addSlide(slide4.build(), registerButton, loginButton);

        hideBackButton();
        setSkipButtonVisible();
    }
}
