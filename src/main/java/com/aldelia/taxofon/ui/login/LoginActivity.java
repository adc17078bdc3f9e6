/*
 * Hosts the login flow as fragments in one container: the login form comes first, and the SMS code
 * screen or the forgot-password screen replaces it on the back stack. User actions reach
 * LoginPresenter through the fragment listener methods. The presenter answers through the
 * LoginView methods, which move between fragments, show a loading dialog or alerts, or open the
 * main screen. Back pops one fragment at a time and closes the activity once the stack is empty.
 */
package com.aldelia.taxofon.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.network.TaxofonApi;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.registration.ConfirmPinFragment;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.material.snackbar.Snackbar;
import com.modera.takso.R;

import java.util.Locale;

public class LoginActivity extends BaseActivity implements LoginView, LoginFragment.OnFragmentInteractionListener, ConfirmPinFragment.ConfirmPinListener, ForgotPasswordFragment.ForgotPasswordListener{

    /**
     * Set by injection in onCreate, before attachView and before the locale and remember-me reads
     * that need it.
     */
    LoginPresenter presenter;
    TaxofonApi appConfig;

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    AppCompatTextView mToolbarTitle;

    /**
     * Created in onCreate and shown or dismissed by the presenter's loading callbacks; set to null
     * in onDestroy.
     */
    private LoadingDialog loadingDialog;

    private LoginFragment loginFragment;
    private ConfirmPinFragment confirmPinFragment;
    private ForgotPasswordFragment forgotPasswordFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    private void dismissLoadingDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.action_login);
    }

    private void openMainScreen() {
        finish();
        Intent intent = MainActivity.getStartIntent(LoginActivity.this);
        // NEW_TASK plus CLEAR_TASK empties the existing task before the main screen starts, so
        // back from main cannot reach login or the screens before it; setFlags replaces any flags,
        // and addFlags then adds CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setupToolbar();
        getActivityComponent().inject(this);
        presenter.attachView(this);
        setupToolbar();

        Locale mLocale = presenter.getLocale();
        boolean isSavedLanguage = true;
        // A saved locale with no text form counts as none: the device locale is used, and
        // isSavedLanguage goes to the login form as false.
        if (mLocale.toString().equals("")) {
            mLocale = getResources().getConfiguration().locale;
            isSavedLanguage = false;
        }

        loadingDialog = DialogFactory.createLoadingDialog(getString(R.string.msg_loading), false);
        loginFragment = LoginFragment.newInstance(mLocale, isSavedLanguage, presenter.getRememberMe());
        confirmPinFragment = ConfirmPinFragment.newInstance();

        // Adding the fragment only on a fresh start avoids stacking a second login form over the
        // one the fragment manager restores after recreation.
        if(mFragmentContainer != null && savedInstanceState == null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction =  fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, loginFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (loadingDialog != null) {
            if(loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onLogin(String phone, String password, boolean remember) {
        presenter.login(phone, password, remember);
    }

    @Override
    public void onLoginSuccess() {
        openMainScreen();
    }

    @Override
    public Snackbar showUnpaidSnackbar() {
        return null;
    }

    @Override
    public void showError(Throwable error) {
        // Both error paths dismiss the loading dialog first, so a failed request leaves no spinner
        // behind the alert.
        dismissLoadingDialog();
        DialogFactory.showAlertDialog(this, error.getMessage()).show();
    }

    @Override
    public void showSmsVerification() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        // Using replace with addToBackStack lets back or a pop restore the login form, with the
        // pop_enter and pop_exit animations.
        transaction.replace(R.id.fragment_container, confirmPinFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void showPasswordResetSent() {
        // Pops the top fragment, which after a reset request is the forgot-password screen,
        // returning the user to the login form.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onPinSubmitted(String pin) {
        presenter.verifyCode(pin);
    }

    @Override
    public void onResendCodeRequested() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onForgotPassword(String username) {
        // A new fragment is created on each call so the current username reaches it through its
        // arguments.
        forgotPasswordFragment = ForgotPasswordFragment.newInstance(username);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.fragment_container, forgotPasswordFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void recoverPassword(String emailOrUsername) {
        presenter.requestPasswordReset(emailOrUsername);
    }

    @Override
    public void onLocaleChanged(Locale selectedLanguage) {
        mToolbarTitle.setText(R.string.action_login);
        presenter.saveLocale(selectedLanguage);
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in onCreate, so this must not run earlier.
        loadingDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showApiError(ApiException error) {
        dismissLoadingDialog();
        DialogFactory.showAlertDialog(this, error.getMessage()).show();
    }

    @Override
    public void onBackPressed() {
        // Any exception from the fragment manager falls back to the default back handling.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() == 0) {
                finish();
            } else {
                fragmentManager.popBackStack();
            }
        } catch (Exception ex) {
            super.onBackPressed();
        }
    }

}
