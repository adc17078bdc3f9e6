/*
 * Login screen fragment that collects a username, password and remember-me choice, checks that
 * neither text is empty, and hands them to its host through OnFragmentInteractionListener, which
 * the host activity must implement. newInstance packs the locale, a has_language flag and a
 * UserSession into arguments. onCreate reads them back, and onCreateView uses them to preselect
 * the language spinner and prefill the form. Picking a language changes the default locale and the
 * resource configuration, then re-sets each label's text so the visible screen follows.
 * ButterKnife binds the views in onCreateView, and the returned Unbinder releases them in
 * onDestroyView.
 */
package com.aldelia.taxofon.ui.login;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.UserSession;
import com.aldelia.taxofon.ui.adapters.CountrySpinnerAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LoginFragment extends Fragment {
    /**
     * Implemented by the host activity; onAttach rejects any context that doesn't implement it.
     */
    interface OnFragmentInteractionListener {
        void onLogin(String username, String password, boolean rememberMe);

        void onForgotPassword(String username);

        void onLocaleChanged(Locale locale);

    }

    @BindView(R.id.edit_text_username) AppCompatEditText mEditTextUsername;
    @BindView(R.id.edit_text_password) AppCompatEditText mEditTextPassword;
    @BindView(R.id.check_box_remember_me) CheckBox mCheckBoxRememberMe;
    @BindView(R.id.circular_progress_button_login) Button mCircularProgressButtonLogin;
    @BindView(R.id.spinner_language) Spinner mSpinnerLanguage;
    Unbinder unbinder;
    @BindView(R.id.text_view_welcome_title) AppCompatTextView mTextViewWelcomeTitle;
    @BindView(R.id.text_view_login_info) AppCompatTextView mTextViewLoginInfo;
    @BindView(R.id.input_layout_username) TextInputLayout mInputLayoutUsername;
    @BindView(R.id.input_layout_password) TextInputLayout mInputLayoutPassword;
    @BindView(R.id.text_view_forgot_password) AppCompatTextView mTextViewForgotPassword;
    @BindView(R.id.text_view_select_language) AppCompatTextView mTextViewSelectLanguage;
    @BindView(R.id.language_divider) View mLanguageDivider;
    /**
     * Prefill source for the remember-me box and the username field; it must be non-null by
     * onCreateView, since its methods are called there without a check.
     */
    private UserSession rememberMeArgs;
    /**
     * True hides the language spinner, its divider and its label; false shows the spinner and
     * wires it up.
     */
    private boolean hasLanguageSelector;
    private OnFragmentInteractionListener listener;
    /**
     * Created only when hasLanguageSelector is false; applyLocale reloads it, and applyLocale runs
     * only from the spinner listener set up in that same branch.
     */
    private CountrySpinnerAdapter languageAdapter;

    /**
     * Receives the already trimmed username, so a value made only of spaces counts as empty; the
     * error is shown on the field and the caller stops.
     */
    private boolean validateUsername(String username) {
        if (username.isEmpty()) {
            mEditTextUsername.setError(getString(R.string.err_empty_email));
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here fails at attach time when the fragment is added to an activity that can't
        // receive login callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys match those written by newInstance; a fragment created without arguments leaves
        // rememberMeArgs null.
        if (getArguments() != null) {
            String lang = getArguments().getString("local", "");
            hasLanguageSelector = getArguments().getBoolean("has_language", false);
            rememberMeArgs = getArguments().getParcelable("args_remember_me");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!hasLanguageSelector) {
            languageAdapter = new CountrySpinnerAdapter(getActivity());
            mSpinnerLanguage.setAdapter(languageAdapter);
            Bundle arguments = getArguments();

            if (arguments != null) {
                // The stored string comes from Locale.toString(), so it may carry a region: for
                // example "de_DE" is lowercased to "de_de" and cut at the underscore to "de"
                // before the lookup.
                String countryCode = arguments.getString("local", "en").toLowerCase();
                int position = 0;
                if (countryCode.contains("_")) {
                    countryCode = countryCode.substring(0, countryCode.indexOf('_'));
                }
                List<String> arrayList = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.locale_code)));

                // A language code that isn't in locale_code gives -1 and falls back to the first
                // entry.
                position = arrayList.indexOf(countryCode);
                if (position == -1) {
                    position = 0;
                }
                mSpinnerLanguage.setSelection(position);
            }
            mSpinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The selected position indexes locale_code directly, so the adapter's item
                    // order must match that array's order.
                    Locale locale = new Locale(getResources().getStringArray(R.array.locale_code)[position]);
                    applyLocale(locale);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            mSpinnerLanguage.setVisibility(View.GONE);
            mLanguageDivider.setVisibility(View.GONE);
            mTextViewSelectLanguage.setVisibility(View.GONE);
        }

        // Runs in both branches, setting the checkbox from the stored session's active flag and
        // the username text from its saved name.
        mCheckBoxRememberMe.setChecked(rememberMeArgs.isActive());
        mEditTextUsername.setText(rememberMeArgs.getUsername());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and removes the text and click listeners that ButterKnife
        // attached in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.text_view_forgot_password)
    public void onForgotPasswordClick() {
        String username = getUsername();
        listener.onForgotPassword(username);
    }

    @OnTextChanged(R.id.edit_text_password)
    public void onPasswardNumberChange() {
        mEditTextPassword.setError(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be LoginActivity; any other activity throws
        // ClassCastException here.
        ActionBar actionBar = ((LoginActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.action_login));
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @OnTextChanged(R.id.edit_text_username)
    public void onUsernameChange() {
        mEditTextUsername.setError(null);
    }

    @OnClick(R.id.circular_progress_button_login)
    public void onViewClicked() {
        String username = getUsername();
        String password = mEditTextPassword.getText().toString().trim();
        // The username is checked first, so when both fields are empty only the username error
        // appears; the listener is called only when both checks pass.
        if (!validateUsername(username)) {
            return;
        }
        if (!validatePassword(password)) {
            return;
        }
        listener.onLogin(username, password, mCheckBoxRememberMe.isChecked());
    }

    /**
     * The locale is stored in its string form, such as "en_US", and onCreateView parses it back to
     * a language code.
     */
    public static LoginFragment newInstance(Locale local, boolean hasLanguageSelector, UserSession rememberMe) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("local", local.toString());
        args.putBoolean("has_language", hasLanguageSelector);
        args.putParcelable("args_remember_me", rememberMe);
        fragment.setArguments(args);
        return fragment;
    }

    private void applyLocale(Locale locale) {
        // Both the JVM default and the resource configuration are changed, so later getString
        // calls resolve in the new language.
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        listener.onLocaleChanged(locale);
        // Views already on screen keep the text they were given, so each label and hint is re-set
        // from resources here.
        mTextViewLoginInfo.setText(R.string.msg_login_welcome);
        mTextViewSelectLanguage.setText(R.string.title_select_language);
        mTextViewWelcomeTitle.setText(R.string.title_welcome_to_taxofon);
        mCircularProgressButtonLogin.setText(getString(R.string.action_login));
        mTextViewForgotPassword.setText(getString(R.string.forgot_password));
        mInputLayoutUsername.setHint(getResources().getString(R.string.title_username));
        mInputLayoutPassword.setHint(getString(R.string.title_password));
        mCheckBoxRememberMe.setText(R.string.label_remember_username);
        // Refreshes the spinner entries so their names also follow the new locale.
        languageAdapter.reloadLocales();
    }

    private String getUsername() {
        return mEditTextUsername.getText().toString().trim();
    }

    private boolean validatePassword(String password) {
        if (password.isEmpty()) {
            mEditTextPassword.setError(getString(R.string.err_password_is_empty));
            return false;
        }
        return true;
    }
}
