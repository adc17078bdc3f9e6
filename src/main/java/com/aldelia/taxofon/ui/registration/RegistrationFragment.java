/*
 * Registration form screen where the user picks a UI language, a country calling code, a phone
 * number and an email, and must tick a terms checkbox before submitting. Country codes come from
 * the arguments that newInstance builds, and the calling code is preselected from the SIM country
 * when a match exists. Picking a spinner language switches the app locale, rewrites the visible
 * texts and tells the host. The host activity must implement OnRegistrationInteractionListener.
 * The register button validates the fields in order and passes the trimmed values to that
 * listener.
 */
package com.aldelia.taxofon.ui.registration;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.ui.adapters.CountrySpinnerAdapter;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class RegistrationFragment extends Fragment {
    private static final String ARGS_LOCALE = "args_locale";
    private static final String ARGS_COUNTRY_CODES = "args_country_codes"; // Args intent COUNTRY_CODES
    @BindView(R.id.spinner_language) Spinner mSpinnerLanguage;
    @BindView(R.id.edit_text_country_code) EditText mEditTextCountryCode;
    @BindView(R.id.edit_text_phone_number) EditText mEditTextPhoneNumber;
    @BindView(R.id.circular_progress_button_register) Button mButtonRegister;
    @BindView(R.id.text_view_select_language) TextView mTextViewSelectLanguage;
    @BindView(R.id.text_view_welcome_title) TextView mTextViewWelcomeTitle;
    @BindView(R.id.text_view_register_info) TextView mTextViewRegisterInfo;
    @BindView(R.id.text_view_tos) TextView mTextViewTos;
    @BindView(R.id.check_box_tos) CheckBox mCheckBoxTos;
    @BindView(R.id.edit_text_email_username)
    AppCompatEditText mEditTextEmailUsername;
    Unbinder unbinder;
    private CountrySpinnerAdapter languageAdapter;
    private RegistrationFragment.OnRegistrationInteractionListener listener;
    /**
     * Calling code sent on submit when neither the SIM lookup nor the country dialog replaces it.
     * It is stored without the leading plus.
     */
    private String selectedCallingCode = "372";
    /**
     * Set only in onCreate from the arguments, so the fragment must be created through newInstance
     * before onCreateView or the country dialog reads it.
     */
    private List<CountryCode> countryCodes;

    public RegistrationFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the terms text as acceptTos, one space, then tosActionText. With a 10-char acceptTos
     * and a 5-char action the string is 16 chars: the toggle span and grey colour cover 0 to 10,
     * the space at 10 has no span, and the terms link covers 11 to 16.
     */
    private void setupTosText() {
        String tosActionText = getResources().getString(R.string.action_tos_in_sentence);
        String acceptTos = getResources().getString(R.string.msg_accept_tos);

        SpannableString str = new SpannableString(acceptTos + " " + tosActionText);
        // Link part, underlined in black; it forwards the click to the host listener only while
        // one is attached.
        ClickableSpan tosSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onTosClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.taxofon_black));
                ds.setUnderlineText(true);
            }
        };

        // Sentence part: tapping it toggles the checkbox, which also fires onTosCheckChanged
        // through the binding.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mCheckBoxTos.setChecked(!mCheckBoxTos.isChecked());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        str.setSpan(tosSpan, acceptTos.length() + 1,
            acceptTos.length() + tosActionText.length() + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(clickSpan, 0,
            acceptTos.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        str.setSpan(
            new ForegroundColorSpan(getResources().getColor(R.color.taxi_details_label_color)),
            0, acceptTos.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTextViewTos.setText(str);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mTextViewTos.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only checks that the trimmed number is non-empty; it does no format check.
     */
    private boolean validatePhoneNumber() {
        if (mEditTextPhoneNumber.getText().toString().trim().isEmpty()) {
            mEditTextPhoneNumber.setError(getString(R.string.err_empty_phone_number));
            return false;
        }
        return true;
    }

    /**
     * The host activity becomes the listener. Any other host fails at attach time with a
     * RuntimeException.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegistrationFragment.OnRegistrationInteractionListener) {
            listener = (RegistrationFragment.OnRegistrationInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Shows the loaded country codes in a list dialog. ArrayAdapter takes each row's text from
     * CountryCode.toString.
     */
    @OnClick(R.id.edit_text_country_code)
    public void onCountryCodeClick() {
        ArrayAdapter<CountryCode> categoryArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, android.R.id.text1, countryCodes);
        categoryArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        AlertDialog.Builder categoryDialogBuilder = new AlertDialog.Builder(getContext());
        categoryDialogBuilder.setTitle(R.string.title_select_country);

        categoryDialogBuilder.setAdapter(categoryArrayAdapter, (dialog, which) -> {
            dialog.dismiss();
            // Stores the code as plain digits for submission, while the field shows plus, code and
            // name. For example, code 99 of country X stores "99" and shows "+99 X".
            selectedCallingCode = String.valueOf(countryCodes.get(which).getCallingCode());
            mEditTextCountryCode.setText("+"+countryCodes.get(which).getCallingCode()+" "+countryCodes.get(which).getCountryName());
        });
        categoryDialogBuilder.create().show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            countryCodes = getArguments().getParcelableArrayList(ARGS_COUNTRY_CODES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Created before ButterKnife.bind, but only attached to the spinner once the binding has
        // filled mSpinnerLanguage.
        languageAdapter = new CountrySpinnerAdapter(getActivity());
        unbinder = ButterKnife.bind(this, view);

        // An empty SIM code skips preselection. Otherwise a linear search compares each
        // callingCode's string form with it; when nothing matches, counter ends equal to the list
        // size and the default code and field stay unchanged.
        String simCallingCode = getSimCallingCode();
        if (!simCallingCode.isEmpty()){
            int counter = 0;
            while (counter < countryCodes.size() && !(countryCodes.get(counter).callingCode.toString().equals(simCallingCode))) {
                counter++;
            }
            if (counter < countryCodes.size()) {
                // The %d pattern needs getCallingCode to return an integral type, otherwise
                // String.format throws.
                mEditTextCountryCode.setText(String.format("+%d %s", countryCodes.get(counter).getCallingCode(), countryCodes.get(counter).getCountryName()));
                selectedCallingCode = simCallingCode;
            }
        }
        mSpinnerLanguage.setAdapter(languageAdapter);
        Bundle b = getArguments();
        if (b != null) {
            // Cuts a locale string down to its language part, for example "en_US" becomes "en",
            // then looks that code up in the locale_code array. An unknown language falls back to
            // position 0. Here and in the listener below, spinner positions are used as indexes
            // into locale_code.
            String localeLang = b.getString(ARGS_LOCALE, "en").toLowerCase();
            if (localeLang.contains("_")) {
                localeLang = localeLang.substring(0, localeLang.indexOf('_'));
            }
            String[] localeCodes = getResources().getStringArray(R.array.locale_code);
            ArrayList<String> localeList = new ArrayList<>(Arrays.asList(localeCodes));
            int pos = localeList.indexOf(localeLang);
            if (pos == -1) pos = 0;
            mSpinnerLanguage.setSelection(pos);
        }
        mSpinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int languageIndex;
                // Wraps positions past the item count back into range; for example, position 4
                // with 3 items gives index 1.
                if (position >= parent.getCount()) {
                    languageIndex = position % parent.getCount();
                }
                else {
                    languageIndex = position;
                }

                Locale mLocale = new Locale(getResources()
                    .getStringArray(R.array.locale_code)[languageIndex]);

                applyLocale(mLocale);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setupTosText();
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their listeners. A second call throws, so it must pair
        // with exactly one bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the terms link checks for null before using it.
        listener = null;
    }

    /**
     * This handler and the two below clear a shown error as soon as the user edits the field or
     * toggles the checkbox.
     */
    @OnTextChanged(R.id.edit_text_email_username)
    public void onEmailChange() {
        mEditTextEmailUsername.setError(null);
    }

    @OnTextChanged(R.id.edit_text_phone_number)
    public void onPhoneNumberChange() {
        mEditTextPhoneNumber.setError(null);
    }

    @OnCheckedChanged(R.id.check_box_tos)
    public void onTosCheckChanged() {
        mCheckBoxTos.setError(null);
    }

    /**
     * Checks run in order: terms checkbox, then phone, then email. Each failure sets its error and
     * returns, so one click shows only the first failing check. Values are trimmed before
     * validation and submission.
     */
    @OnClick(R.id.circular_progress_button_register)
    public void onViewClicked() {
        if (!mCheckBoxTos.isChecked()) {
            mCheckBoxTos.setError(getString(R.string.err_accept_tos));
            return;
        }

        final String countryCode = selectedCallingCode;
        final String phoneNumber = mEditTextPhoneNumber.getText().toString().trim();
        final String email = mEditTextEmailUsername.getText().toString().trim();

        if (!validatePhoneNumber()) return;
        if (!validateEmail(email)) return;
        listener.onRegistrationSubmitted(countryCode,phoneNumber,email);
    }

    /**
     * Implemented by the host activity, which onAttach requires.
     */
    interface OnRegistrationInteractionListener {
        void onRegistrationSubmitted(String callingCode, String phoneNumber, String email);

        void onLanguageChanged(Locale locale);

        void onTosClick();
    }

    /**
     * Stores locale.toString(), for example "en_US", and a fresh ArrayList copy of the codes,
     * since Bundle.putParcelableArrayList takes an ArrayList of Parcelables.
     */
    public static RegistrationFragment newInstance(Locale locale,List<CountryCode> countryCodes) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_LOCALE, locale.toString());
        args.putParcelableArrayList(ARGS_COUNTRY_CODES,new ArrayList<>(countryCodes));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches the activity, the default locale and the resource configuration, then tells the
     * host, before reloading texts. Views already on screen keep the strings they were given, and
     * only reading the resources again picks up the new language. The host must be a
     * RegistrationActivity, else the cast throws.
     */
    private void applyLocale(Locale locale) {
        ((RegistrationActivity) getActivity()).changeLanguage(locale);
        Locale.setDefault(locale);

        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        listener.onLanguageChanged(locale);

        mTextViewRegisterInfo.setText(R.string.msg_welcome_to_taxofon);
        mTextViewSelectLanguage.setText(R.string.title_select_language);
        mTextViewWelcomeTitle.setText(R.string.title_register_to_taxofon);
        mEditTextPhoneNumber.setHint(getResources().getString(R.string.title_phone_number));
        mEditTextEmailUsername.setHint(getString(R.string.title_email));
        mButtonRegister.setText(R.string.action_register);

        // The adapter and the terms text are rebuilt so their strings also come from the new
        // locale.
        languageAdapter.reloadLocales();
        setupTosText();

        // A failed action bar title update is caught and passed to Timber, so the rest of the
        // language change still holds.
        try {
            AppCompatActivity appCompatActivity = (AppCompatActivity) getContext();
            appCompatActivity.getSupportActionBar().setTitle(R.string.action_register);
        }
        catch (Exception ex) {
            Timber.d(ex);
        }
    }

    /**
     * Empty input gets its own message; non-empty input must fully match Android's EMAIL_ADDRESS
     * pattern.
     */
    private boolean validateEmail(String email) {
        if (email.isEmpty()) {
            mEditTextEmailUsername.setError(getString(R.string.err_empty_email));
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mEditTextEmailUsername.setError(getString(R.string.err_email_not_correct));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps the SIM's country ISO code to a calling code through the CountryCodes string array,
     * where each entry is split at commas into calling code first and ISO code second. The first
     * entry whose trimmed second field equals the upper-cased ISO code wins; for example, entry
     * "99,XX" with SIM ISO "xx" returns "99". No match returns an empty string, and the first
     * field is returned untrimmed.
     */
    public String getSimCallingCode() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCodeValue = tm.getSimCountryIso().toUpperCase();
        String prefix = "";
        String[] rl = getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < rl.length; i++) {
            // Each entry needs at least one comma; an entry without one makes g[1] throw.
            String[] g = rl[i].split(",");
            if (g[1].trim().equals(countryCodeValue.trim())) {
                prefix = g[0];
                break;
            }
        }
        return prefix;
    }
}
