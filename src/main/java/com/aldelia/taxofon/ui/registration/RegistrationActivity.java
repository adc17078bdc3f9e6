/*
 * Runs registration as a series of fragments in one container, with RegistrationPresenter doing
 * the work and calling back through RegistrationView. onCreate binds the views, injects
 * dependencies, attaches this view and starts loadCountryCodes, whose result shows the first
 * fragment. The presenter then calls showConfirmPinScreen and showProfileScreen as it advances.
 * Fragment events are forwarded to presenter methods, and each result or error callback first
 * dismisses the shared loading dialog.
 */
package com.aldelia.taxofon.ui.registration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.material.snackbar.Snackbar;
import com.modera.takso.R;

import java.util.List;
import java.util.Locale;

/**
 * Hosts the registration screens. showCountryCodes adds RegistrationFragment,
 * showConfirmPinScreen shows ConfirmPinFragment and showProfileScreen shows ProfileFragment. It
 * implements each fragment's listener, because the fragments throw on attach otherwise.
 */
public class RegistrationActivity extends BaseActivity implements RegistrationView, RegistrationFragment.OnRegistrationInteractionListener, ConfirmPinFragment.ConfirmPinListener, ProfileFragment.ProfileListener {


    @BindView(R.id.toolbar_title) AppCompatTextView mToolbarTitle;
    @BindView(R.id.fragment_container) FrameLayout mFragmentContainer;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    RegistrationPresenter presenter;
    AppPreferences localeManager;
    AnalyticsTracker analytics;

    private LoadingDialog loadingDialog;
    private Locale currentLocale;
    ConfirmPinFragment confirmPinFragment ;
    RegistrationFragment registrationFragment;
    ProfileFragment profileFragment;
    /**
     * The dismiss call is wrapped in a try, with failures only printed, so a failed dismiss does
     * not stop the success and error callbacks that all call this first.
     */
    private void loadingFinished() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initContentView() {
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText(R.string.action_register);

    }

    /**
     * Every progress callback shows this same LoadingDialog instance without a tag, and
     * loadingFinished dismisses it.
     */
    private void showLoadingDialog() {
        loadingDialog.show(getSupportFragmentManager(), null);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    public void onPinSubmitted(String pin) {
        presenter.confirmCode(pin);
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void showProfileSaveProgress() {
        showLoadingDialog();
    }

    /**
     * loadFavourites is started before the activity finishes. Because this activity is finished,
     * back from MainActivity does not return to registration.
     */
    @Override
    public void openMainScreen() {
      presenter.loadFavourites();
        finish();
        startActivity(MainActivity.getStartIntent(this));
    }

    @Override
    public void onRegistrationSuccess() {
        loadingFinished();
    }

    /**
     * Only logs the event and stores the locale through the presenter; nothing in this method
     * recreates the screen.
     */
    @Override
    public void onLanguageChanged(Locale locale) {
        analytics.logEventWithParameter("Change language", "registration", true);
        presenter.setLocale(locale);

    }

    @Override
    public void onCodeConfirmed() {
        loadingFinished();
    }

    /**
     * showError, showUnexpectedError and showNetworkError all do the same thing: dismiss the
     * dialog, then show an alert with the throwable's message.
     */
    @Override
    public void showError(Throwable throwable) {
        loadingFinished();
        DialogFactory.showAlertDialog(this, throwable.getMessage()).show();
    }


    @Override
    public void showInvalidCodeError() {
        loadingFinished();
        // confirmPinFragment is set only in showConfirmPinScreen, so this must not be called
        // before that screen was shown.
        confirmPinFragment.showInvalidCodeError();

    }

    @Override
    public void showUnexpectedError(Throwable throwable) {
        loadingFinished();
        DialogFactory.showAlertDialog(this, throwable.getMessage()).show();
    }

    @Override
    public void showConfirmPinScreen() {
        // Replaces the container with a new ConfirmPinFragment and keeps a reference to it for
        // showInvalidCodeError.
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        confirmPinFragment = ConfirmPinFragment.newInstance();
        transaction.replace(R.id.fragment_container, confirmPinFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onPhoneRegistered() {
        loadingFinished();
    }

    @Override
    public void onBackPressed() {
        // Only finishes when no fragment is left on the back stack
        try {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }catch (Exception e){
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg2);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        initContentView();
        // An empty locale string falls back to the device configuration locale, and the result is
        // passed to RegistrationFragment in showCountryCodes.
        currentLocale = presenter.getLocale();
        if (currentLocale.toString().equals("")) {
            currentLocale = getResources().getConfiguration().locale;
        }
        // Created before loadCountryCodes, so progress callbacks from the presenter find a dialog.
        loadingDialog = DialogFactory.createLoadingDialog(getString(R.string.msg_loading), false);
        presenter.loadCountryCodes();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onTosClick() {
        analytics.logEventWithParameter("TOS click", " registration", false);
        String url = getString(R.string.action_tos_url);
        CustomTabsIntent.Builder mCustomTabsIntent = new CustomTabsIntent.Builder();
        mCustomTabsIntent.setToolbarColor(getResources().getColor(R.color.taxofon_black));
        mCustomTabsIntent.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        mCustomTabsIntent.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent mCustomTabsIntents = mCustomTabsIntent.build();
        mCustomTabsIntents.launchUrl(this, Uri.parse(url));
    }

    @Override
    public void showPhoneRegistrationProgress() {
        showLoadingDialog();
    }

    /**
     * Popping the back stack reverses the PIN screen's replace transaction, so the previous
     * fragment returns and the phone can be submitted again.
     */
    @Override
    public void onResendCodeRequested() {
        analytics.logEvent("Resend code");
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The device's ANDROID_ID is read here and sent to registerPhone together with the calling
     * code, phone and email.
     */
    @Override
    public void onRegistrationSubmitted(String callingCode, String phone, String email) {
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        presenter.registerPhone(deviceId,callingCode, phone, email);

    }

    @Override
    public void showNetworkError(Throwable throwable) {
        loadingFinished();
        DialogFactory.showAlertDialog(this, throwable.getMessage()).show();
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button: login opens LoginActivity
     * without finishing this activity, and register only closes the dialog.
     */
    @Override
    public void showAccountExistsDialog(ApiException e) {
        loadingFinished();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(false);
        builder.setMessage(e.getMessage());
        builder.setPositiveButton(R.string.action_login, (dialog, which) -> startActivity(LoginActivity.newIntent(RegistrationActivity.this)));
        builder.setNegativeButton(R.string.action_register, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void onProfileSubmitted(String firstName, String lastName, String password, String passwordRetype) {
        presenter.saveProfile(firstName,lastName,password,passwordRetype);
    }

    /**
     * Prefills the form from the given Profile. Unlike showConfirmPinScreen, this transaction adds
     * no back stack entry.
     */
    @Override
    public void showProfileScreen(Profile profile) {
        profileFragment = ProfileFragment.newInstance(profile.getFirstName(), profile.getLastName(), profile.getEmail());
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.fragment_container, profileFragment);
        transaction.commit();
    }

    public void changeLanguage(Locale locale) {
      localeManager.setLocale(locale);
    }

    /**
     * Uses add because this is the first fragment in the container. It is not on the back stack,
     * so onBackPressed finishes the activity when only this fragment remains. If
     * mFragmentContainer is null, the fragment is created but never shown.
     */
    @Override
    public void showCountryCodes(List<CountryCode> list) {
        registrationFragment = RegistrationFragment.newInstance(currentLocale, list);
        if (mFragmentContainer != null) {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, registrationFragment);
            transaction.commit();
        }
    }

    @Override
    public Snackbar showUnpaidSnackbar() {
        return null;
    }
}
