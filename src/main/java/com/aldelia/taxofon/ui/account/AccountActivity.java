/*
 * Runs the account profile screen, where a list of fields (first and last name, phone, email,
 * password) is covered by a fragment container while one field is being edited. Each editing
 * fragment reports back through a listener method here, which passes the input to the injected
 * presenter; the presenter then calls the AccountView methods to fill fields, show loading, errors
 * and success dialogs, or return to the list. The visibility of the field list and terms link
 * follows the fragment back stack: showFragment and addFragment hide them, and onBackPressed,
 * showProfileFields and restoreProfileScreen show them again. onCreate must inject and bind before
 * attaching the presenter and loading the account, and onDestroy detaches it.
 */
package com.aldelia.taxofon.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseProfile;
import com.aldelia.taxofon.data.model.http.response.profile_update.Username;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.registration.ConfirmPinFragment;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.material.snackbar.Snackbar;
import com.modera.takso.R;

import java.util.List;

/**
 * Implements one listener interface per editing fragment, so every fragment reports its result to
 * this activity rather than to the presenter directly.
 */
public class AccountActivity extends BaseActivity implements AccountView, ChangePasswordFragment.PasswordChangeListener,
        ChangeFirstNameFragment.FirstNameListener, ChangeLastNameFragment.LastNameListener, 
         SelectCountryCodeFragment.CountryCodeSelectionListener, EnterPhoneNumberFragment.PhoneNumberListener,
        MyEmailFragment.EmailChangeListener, ChangeEmailFragment.EmailChangeListener, ValidateMailFragment.ValidateMailListener,
        ConfirmPinFragment.ConfirmPinListener {

    private static final String TAG = AccountActivity.class.getSimpleName();

    /**
     * Inline unpaid-bill banner; showUnpaidSnackbar shows it and dismissSnackbar hides it.
     */
    @BindView(R.id.linear_layout_unpaid_Bill)
    LinearLayout linearLayoutUnpaidBill;

    @BindView(R.id.button_info)
    Button buttonInfo;

    /**
     * Filled by getActivityComponent().inject in onCreate, so it is null before that call.
     */
    @Inject
    AccountPresenter presenter;

    @Inject
    AnalyticsTracker analytics;

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.text_view_name) AppCompatTextView mTextViewName;

    @BindView(R.id.text_view_last_name) AppCompatTextView mTextViewLastName;

    /**
     * Hidden whenever a fragment is shown and shown again when the back stack empties.
     */
    @BindView(R.id.cl_fields_container) LinearLayout clFieldsContainer;

    /**
     * Holds the editing fragments; made visible by showFragment and addFragment.
     */
    @BindView(R.id.fragment_container) FrameLayout fragmentContainer;

    @BindView(R.id.text_view_county_code) AppCompatTextView mTextViewCountyCode;

    @BindView(R.id.text_view_phone_number) AppCompatTextView mTextViewPhoneNumber;

    @BindView(R.id.relative_layout_phone_number) RelativeLayout mRelativeLayoutPhoneNumber;

    /**
     * At most one loading dialog is held; hideLoading dismisses it and nulls the
     * field.
     */
    private LoadingDialog progressDialog;
    /**
     * Single held alert; showError dismisses the previous one before replacing it, and onDestroy
     * dismisses whatever is left.
     */
    private AlertDialog alertDialog;

    /**
     * Fragment references are kept so later presenter callbacks can reach the fragment that was
     * shown, as in showPasswordError, showInvalidCodeError and onValidationChecked.
     */
    private ChangePasswordFragment changePasswordFragment;
    private ChangeFirstNameFragment changeFirstNameFragment;
    private ChangeLastNameFragment changeLastNameFragment;
    private SelectCountryCodeFragment selectCountryCodeFragment;
    private EnterPhoneNumberFragment enterPhoneNumberFragment;
    private MyEmailFragment myEmailFragment;
    private ChangeEmailFragment changeEmailFragment;
    private ValidateMailFragment validateMailFragment;
    private ConfirmPinFragment confirmPinFragment;


    /**
     * Last profile response passed to showProfileUpdate; the email screens are built from it, so
     * it stays null until the presenter has delivered a profile.
     */
    private ResponseProfile emailInfo;

    @BindView(R.id.text_view_email) AppCompatTextView textViewEmail;

    @BindView(R.id.title_email) AppCompatTextView titleEmail;

    @BindView(R.id.text_view_error_email) AppCompatTextView textViewErrorEmail;

    @BindView(R.id.image_view_validated_email) ImageView imageViewValidatedEmail;

    @BindView(R.id.text_view_title_phone_number) AppCompatTextView textViewTitlePhoneNumber;


    @BindView(R.id.text_view_password) AppCompatTextView textViewPassword;

    @BindView(R.id.frame_layout_email_container) FrameLayout frameLayoutEmailContainer;

    @BindView(R.id.text_view_error_limited_usage)
    TextView textViewErrorLimitedUsage;

    @BindView(R.id.text_view_tos)
    AppCompatTextView textViewTos;

    @BindView(R.id.ll_container_first_name)
    LinearLayout llContainerFirstName;

    @BindView(R.id.ll_container_last_name)
    LinearLayout llContainerLastName;

    @BindView(R.id.ll_container_password)
    LinearLayout llContainerPassword;

    /**
     * Set only by showCountryCodes; phoneNumberclickAction searches it and onChangeCountryCode
     * hands it to the selector, so it must be set before the phone row is used with a numeric
     * code.
     */
    private List<CountryCode> countryCodes;

    /**
     * Also rerun by restoreProfileScreen to reset the title. If getSupportActionBar returns null,
     * the resulting NullPointerException is caught and the title is set on the toolbar itself; the
     * navigation arrow goes through onBackPressed, so it pops one fragment rather than closing the
     * screen at once.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        try {
            getSupportActionBar().setTitle(R.string.action_profile);
        } catch(NullPointerException npe) {
            mToolbar.setTitle(R.string.action_profile);
        }
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    /**
     * Receives the PIN from ConfirmPinFragment; a rejected code comes back as
     * showInvalidCodeError.
     */
    @Override
    public void onPinSubmitted(String pin) {
        presenter.confirmActivation(pin);
    }

    /**
     * A null last name tells changeNames to change only the first name; saveLastName passes the
     * reverse.
     */
    @Override
    public void saveFirstName(String firstName) {
        presenter.changeNames(firstName,null);
    }

    @Override
    public void setScreenName(String title) {
        if (mToolbar != null)
            mToolbar.setTitle(title);
    }

    @Override
    public void dismissSnackbar() {
        linearLayoutUnpaidBill.setVisibility(View.GONE);
    }

    /**
     * No Snackbar is built: the inline banner is shown and its info button opens UnpaidActivity,
     * and callers receive null.
     */
    @Override
    public Snackbar showUnpaidSnackbar() {
        buttonInfo.setOnClickListener(view -> {
            startActivity(UnpaidActivity.newIntent(getApplicationContext()));
        });
        linearLayoutUnpaidBill.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack entry; unlike
     * restoreProfileScreen, this leaves the toolbar and loading dialog untouched.
     */
    public void showProfileFields() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        clFieldsContainer.setVisibility(View.VISIBLE);
        textViewTos.setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses loading, resets the toolbar title, clears every fragment from the back stack and
     * shows the field list again.
     */
    public void restoreProfileScreen() {
        hideLoading();
        setupToolbar();
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        clFieldsContainer.setVisibility(View.VISIBLE);
        textViewTos.setVisibility(View.VISIBLE);
    }

    /**
     * Disables both phone texts and the row that opens the phone editor.
     */
    @Override
    public void disablePhoneNumber() {
        mTextViewCountyCode.setEnabled(false);
        mTextViewPhoneNumber.setEnabled(false);
        mRelativeLayoutPhoneNumber.setEnabled(false);
    }

    /**
     * Stretches the snackbar to MATCH_PARENT width and restyles it as bold black text on yellow.
     */
    public void showProfileUpdatedSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.message_profile_updated, Snackbar.LENGTH_SHORT);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) layout.getLayoutParams();
        parms.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(parms);
        TextView textView = layout.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.taxofon_black));
        textView.setTypeface(null, Typeface.BOLD);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.taxofon_yellow));
        snackbar.show();
    }

    /**
     * Does nothing if the validation fragment is already visible, so repeated calls don't stack
     * copies; otherwise it clears the back stack first so the new fragment is the only editing
     * screen.
     */
    @Override
    public void showValidateMailScreen() {
        if ((validateMailFragment == null) || !validateMailFragment.isVisible()) {
            validateMailFragment = ValidateMailFragment.newInstance(emailInfo);
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            showFragment(validateMailFragment,true);
        }
    }

    /**
     * onBackPressed closes the current fragment before the dialog appears; the dialog is stored so
     * onDestroy can dismiss it.
     */
    @Override
    public void showPasswordResetSent() {
        onBackPressed();
        alertDialog = DialogFactory.showOkDialog(this, getString(R.string.forgot_mail_successful));
        alertDialog.show();
    }

    @Override
    public void showLoading(int message) {
        // Dismisses any earlier loading dialog so only one is ever held; message is a string
        // resource id.
        hideLoading();
        progressDialog = DialogFactory.createLoadingDialog(getString(message), false);
        progressDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Builds a new email fragment from emailInfo each time after clearing the back stack.
     */
    @Override
    public void showMyEmailScreen() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        myEmailFragment = MyEmailFragment.newInstance(emailInfo);
        showFragment(myEmailFragment,true);
    }

    /**
     * Forwarded only if a validation fragment has been created.
     */
    @Override
    public void onValidationChecked(boolean verificationNeeded) {
        if (validateMailFragment!=null) {
            validateMailFragment.onValidationChecked(verificationNeeded);
        }
    }

    /**
     * Adds a "+" prefix, so "372" is shown as "+372".
     */
    @Override
    public void showCallingCode(String callingCode) {
        mTextViewCountyCode.setText("+" + callingCode);
    }

    @Override
    public void setLastName(String lastName) {
        mTextViewLastName.setText(lastName);
    }

    @Override
    public void showPasswordMask(String mask) {
        textViewPassword.setText(mask);
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        mTextViewPhoneNumber.setText(phoneNumber);
    }

    /**
     * Creates a new fragment on each click, seeded with the first name currently shown.
     */
    @OnClick(R.id.ll_container_first_name)
    public void nameClickAction() {
            changeFirstNameFragment = ChangeFirstNameFragment.newInstance(mTextViewName.getText().toString());
            showFragment(changeFirstNameFragment, true);

    }

    /**
     * A count of 1 means the fragment being popped is the last one, so the title and field list
     * are restored before popping; with two entries (phone editor, then country selector) only the
     * selector is popped and the list stays hidden. With no entries the activity finishes.
     */
    @Override
    public void onBackPressed() {
        int count  = getSupportFragmentManager().getBackStackEntryCount();
        if (count != 0) {
            if (count == 1) {
                mToolbar.setTitle(R.string.action_profile);
                clFieldsContainer.setVisibility(View.VISIBLE);
                textViewTos.setVisibility(View.VISIBLE);
            }
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }


    /**
     * Order matters: the layout must exist before ButterKnife binds, injection must come before
     * the presenter is used, and attachView must precede loadAccount so the presenter's callbacks
     * reach this view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        getActivityComponent().inject(this);
        ButterKnife.bind(this);
        setupToolbar();
        presenter.attachView(this);
        presenter.loadAccount();
    }

    /**
     * The presenter is detached so it stops calling into this view; the stored alert is dismissed
     * so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }

    }

    /**
     * Logs the click, then opens the terms URL from a string resource in a Custom Tab with a black
     * toolbar and slide animations.
     */
    @OnClick(R.id.text_view_tos)
    public void onTosClick() {
        analytics.logEventWithParameter("TOS click", "account", true);
        String url = getString(R.string.action_tos_url);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.taxofon_black));
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @Override
    public void showConfirmPinScreen() {
        // Must run before showInvalidCodeError, which calls the fragment's showInvalidCodeError.
        confirmPinFragment = ConfirmPinFragment.newInstance();
        showFragment(confirmPinFragment, true);
    }

    /**
     * Same pattern as showPasswordResetSent: close the editor, then show and keep the success
     * dialog.
     */
    @Override
    public void showPasswordChanged() {
        onBackPressed();
        alertDialog = DialogFactory.showOkDialog(this, getString(R.string.password_changed_successful));
        alertDialog.show();
    }

    /**
     * A fresh password fragment is created on each click.
     */
    @OnClick(R.id.ll_container_password)
    public void passwordClickAction() {
            changePasswordFragment = ChangePasswordFragment.newInstance();
            showFragment(changePasswordFragment, true);
    }

    /**
     * Trace: "+372" becomes "372", passes the pattern and is compared with each entry's calling
     * code; text such as "+ab" fails the pattern and leaves countryCode null.
     */
    @OnClick(R.id.relative_layout_phone_number)
    public void phoneNumberclickAction() {
        // The code text carries a leading "+", e.g. "+372"; texts of one character or fewer open
        // nothing.
        String text = mTextViewCountyCode.getText().toString();
        if (!TextUtils.isEmpty(text) && (text.length() > 1)) {
            // drop the leading "+" and look up the matching calling code
            text = text.substring(1).trim();
            CountryCode countryCode = null;
            // Accepts "0" or digits without a leading zero, so "372" matches while "0372" does
            // not.
            if (!text.isEmpty() && text.matches("^(0|[1-9][0-9]*)$")) {
                int i;
                for (i = 0; i < countryCodes.size(); i++) {
                    if (countryCodes.get(i).getCallingCode().equals(Integer.valueOf(text)))
                        break;
                }
                // i equals the list size only when the loop ran to the end without a match.
                if (i < countryCodes.size()) {
                    countryCode = countryCodes.get(i);
                } else {
                    countryCode = null;
                }
            }
            // The editor is created once, so later clicks reuse that instance with the country
            // code and number it was first given.
            if (enterPhoneNumberFragment == null) {
                enterPhoneNumberFragment = EnterPhoneNumberFragment.newInstance(countryCode, mTextViewPhoneNumber.getText().toString());
            }
            showFragment(enterPhoneNumberFragment, true);
        }
    }

    @Override
    public void setName(String name) {
        mTextViewName.setText(name);
    }

    @OnClick(R.id.ll_container_last_name)
    public void surnameClickAction() {
            changeLastNameFragment = ChangeLastNameFragment.newInstance(mTextViewLastName.getText().toString());
            showFragment(changeLastNameFragment, true);
    }

    /**
     * Reloads the account so the presenter can report the current verification state.
     */
    @Override
    public void recheckValidation() {
        presenter.refreshAccount();
    }

    /**
     * Pops only the top entry, without the title and field-list restore that onBackPressed
     * performs.
     */
    @Override
    public void onResendCodeRequested() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void revertEmail(String email) {
        presenter.cancelEmailChange(email);
    }

    @Override
    public void onForgotPassword() {
        presenter.requestPasswordReset();
    }

    /**
     * Builds the change-email fragment from the last stored profile response.
     */
    @Override
    public void changeMail() {
        changeEmailFragment = changeEmailFragment.newInstance(emailInfo);
        showFragment(changeEmailFragment,true);
    }

    @Override
    public void saveLastName(String lastName) {
        // Logs at error level, then changes only the last name (null first name).
        Log.e(TAG,"saveLastName: " + lastName);
        presenter.changeNames(null,lastName);
    }

    @Override
    public void showUpdatingProfile() {
        showLoading(R.string.msg_updating_profile);
    }

    /**
     * Loading is hidden first so the error is visible on the PIN screen.
     */
    @Override
    public void showInvalidCodeError() {
        hideLoading();
        confirmPinFragment.showInvalidCodeError();
    }

    /**
     * Safe to call repeatedly: it returns at once when no dialog is held.
     */
    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void returnToProfile() {
        // Dismisses the loading dialog, then returns to the field list as restoreProfileScreen does.
        hideLoading();
        restoreProfileScreen();
    }


    /**
     * Shows the new names and the success snackbar, then clears every fragment and shows the list.
     */
    @Override
    public void showUserProfile(Profile user) {
        mTextViewName.setText(user.getFirstName());
        mTextViewLastName.setText(user.getLastName());

        showProfileUpdatedSnackbar();
        showProfileFields();
    }

    /**
     * This dialog is not stored in alertDialog, so onDestroy does not dismiss it.
     */
    @Override
    public void showNetworkError(Throwable login_failed) {
        hideLoading();
        DialogFactory.showAlertDialog(this, login_failed.getMessage()).show();
    }


    /**
     * Three email states follow: verification needed with a new username (email and icon shown),
     * verification needed without one (error text and icon), or no verification (email only). Each
     * tap builds a new fragment from the captured response.
     */
    @Override
    public void showProfileUpdate(ResponseProfile responseProfile) {
        emailInfo = responseProfile;

       if (responseProfile.isEmailVerificationNeeded()) {
            if (responseProfile.getNewUsername() != null) {
                imageViewValidatedEmail.setVisibility(View.VISIBLE);
                textViewEmail.setVisibility(View.VISIBLE);
                textViewErrorEmail.setVisibility(View.GONE);
                textViewEmail.setText(responseProfile.getUsername().getEmail());
                frameLayoutEmailContainer.setOnClickListener((view)-> {
                    validateMailFragment = validateMailFragment.newInstance(responseProfile);
                    showFragment(validateMailFragment,true);
                });
            } else {
                imageViewValidatedEmail.setVisibility(View.VISIBLE);
                textViewEmail.setVisibility(View.GONE);
                textViewErrorEmail.setVisibility(View.VISIBLE);
                frameLayoutEmailContainer.setOnClickListener((view)-> {
                    validateMailFragment = validateMailFragment
                            .newInstance(responseProfile);
                    showFragment(validateMailFragment,true);
                });
            }
        } else {
           // Verified case: the tap opens MyEmailFragment rather than the validation screen.
           textViewEmail.setVisibility(View.VISIBLE);
           imageViewValidatedEmail.setVisibility(View.GONE);
           textViewErrorEmail.setVisibility(View.GONE);
           textViewEmail.setText(responseProfile.getUsername().getEmail());
           frameLayoutEmailContainer.setOnClickListener((view)-> {
               myEmailFragment = MyEmailFragment.newInstance(responseProfile);
               showFragment(myEmailFragment,true);
           });
        }

    }

    /**
     * Packs the selection into an Intent and calls onActivityResult on the target fragment that
     * onChangeCountryCode set (the phone editor) with request code 1001, which must match;
     * onBackPressed then pops the selector back to that editor.
     */
    @Override
    public void onCountryCodeSelected(CountryCode countryCode, String phoneNumber) {
        Intent intent = new Intent();
        intent.putExtra("key_country_code", countryCode);
        intent.putExtra("key_phone_number", phoneNumber);

        selectCountryCodeFragment.getTargetFragment().onActivityResult(1001, Activity.RESULT_OK, intent);

        onBackPressed();

    }

    // the first fragment is added over the fields, later ones replace it
    public void showFragment(Fragment fragment, boolean isBackTrack) {
        // add keeps any fragment already in the container, while replace removes the current one.
        // Each fragment is tagged and its back-stack entry named by class simple name, and with
        // isBackTrack false the entry is not recorded, so Back would not remove it.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            addFragment(fragment, true);
        } else {
            fragmentContainer.setVisibility(View.VISIBLE);
            clFieldsContainer.setVisibility(View.GONE);
            textViewTos.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            transaction.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            if (isBackTrack) {
                Log.i(TAG, "Fragment added to backstack " + fragment.getClass().getSimpleName());
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
        }
    }

    /**
     * countryCode must be non-null because it is logged through toString; the selector gets the
     * stored countryCodes list and the phone editor as its result target.
     */
    @Override
    public void onChangeCountryCode(CountryCode countryCode, String phoneNumber) {
        Log.i(TAG, countryCode.toString());
        selectCountryCodeFragment = SelectCountryCodeFragment.newInstance(countryCode, phoneNumber, countryCodes);
        selectCountryCodeFragment.setTargetFragment(enterPhoneNumberFragment, 1001);
        showFragment(selectCountryCodeFragment, true);

    }


    /**
     * Opens a new change-email fragment built from the response the email screen passed in.
     */
    @Override
    public void requestEmailChange(ResponseProfile requestEmail) {
        Log.i(TAG, "changeEmailAction: " + requestEmail.toString());
        changeEmailFragment = changeEmailFragment.newInstance(requestEmail);
        showFragment(changeEmailFragment, true);
    }

    /**
     * Only one error dialog is kept: the previous one is dismissed before a new one is created and
     * stored.
     */
    @Override
    public void showError(Throwable error) {
        if (alertDialog!=null) {
            alertDialog.dismiss();
        }
        alertDialog = DialogFactory.showAlertDialog(this, error.getMessage());
        alertDialog.show();
    }

    @Override
    public void savePassword(String currentPassword, String newpassword, String confirm_pass) {
        // Passes the current, new and confirmation passwords to the presenter; errors return
        // through showPasswordError.
        presenter.changePassword((currentPassword), newpassword, confirm_pass);

    }

    @Override
    public void showCountryCodes(List<CountryCode> countryCodes) {
        // Only stores the list; nothing on screen changes until the phone row is used.
        this.countryCodes = countryCodes;
    }


    @Override
    public void showPasswordError(ApiException e) {
        // The error is dropped unless the password fragment is currently visible.
        if ((changePasswordFragment != null) && changePasswordFragment.isVisible())
            changePasswordFragment.showError(e);
    }

    /**
     * Used for the first fragment over the empty back stack; it hides the list and terms link just
     * as showFragment does.
     */
    public void addFragment(Fragment fragment, boolean isBackTrack) {
        fragmentContainer.setVisibility(View.VISIBLE);
        clFieldsContainer.setVisibility(View.GONE);
        textViewTos.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        if (isBackTrack) {
            Log.i(TAG, "Fragment added to backstack " + fragment.getClass().getSimpleName());
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    @Override
    public void onSavePhoneNumber(CountryCode countryCode, String phoneNumber) {
        Log.e(TAG, String.format("Country code = %s, Phone Number = %s", countryCode, phoneNumber));
        // The calling code is sent as a string, e.g. 372 becomes "372"; countryCode must be
        // non-null.
        presenter.updatePhoneNumber(String.valueOf(countryCode.getCallingCode()), phoneNumber);
    }

    @Override
    public void saveEmail(ResponseProfile responseProfile, String mail) {
        Log.i(TAG, "onChangeEmail: " + responseProfile + "\t" + mail);
        // Forwards the current profile response and the new address to the presenter.
        presenter.changeEmail(responseProfile, mail);
    }

    @Override
    public void resendMail(Username username) {
        // Asks the presenter to send the validation email again for the given username.
        presenter.resendValidationEmail(username);

    }

    /**
     * Intentionally empty: unchanged names need no update.
     */
    @Override
    public void onNamesUnchanged() {
    }
}
