/*
 * Lets the user edit a phone number and its country calling code, and save only when they differ
 * from the values passed in. Arguments from newInstance supply the initial pair, and the working
 * copies selectedCountryCode and phoneNumber start equal to them. Typing or an activity result can
 * change the working copies, and onResume writes them into the views. A text watcher re-runs
 * shouldDisableSave on each edit to toggle the save button. The host activity must implement
 * PhoneNumberListener and receives the save and change-code requests.
 */
package com.aldelia.taxofon.ui.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class EnterPhoneNumberFragment extends BaseFragment {
    @BindView(R.id.edit_text_label_country_code)
    TextInputEditText mEditTextCountryCode;
    @BindView(R.id.input_layout_countryCode)
    TextInputLayout mInputLayoutCountryCode;
    @BindView(R.id.edit_text_phone_number)
    TextInputEditText mEditTextPhoneNumber;
    @BindView(R.id.input_layout_phone_number)
    TextInputLayout inputLayoutPhoneNumber;
    @BindView(R.id.button_save_country_phone_number)
    Button mButtonSaveCountryPhoneNumber;
    @BindView(R.id.view_country_code_selector)
    View viewCountryCodeSelector;

    private PhoneNumberListener listener;
    private Unbinder binding;
    private CountryCode selectedCountryCode;
    private String phoneNumber;

    /**
     * Copies of the arguments that are never reassigned, so shouldDisableSave can tell whether
     * anything was edited.
     */
    private CountryCode initialCountryCode;
    private String initialPhoneNumber;
    /**
     * Returns false for null or empty text and, as a side effect, shows an error on the phone
     * field. This happens even when the caller is only the per-keystroke check.
     */
    private boolean validatePhoneNumber(String phoneNumber) {
        boolean isValid = true;

        if (TextUtils.isEmpty(phoneNumber)) {
            isValid = false;
            mEditTextPhoneNumber.setError(getString(R.string.err_empty_phone_number));

        }

        return isValid;
    }

    /**
     * Hands the host the current code and whatever number is typed, even if it is unsaved.
     */
    @OnClick({R.id.view_country_code_selector})
    public void countryCodeChange() {
        listener.onChangeCountryCode(selectedCountryCode, mEditTextPhoneNumber.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads only a RESULT_OK result for request code 1001. A missing code or an empty number
        // keeps the current value, and onResume, which runs after this, shows the updated values.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            CountryCode selectedCountryCode = data.getParcelableExtra("key_country_code");
            String phoneNumber = data.getStringExtra("key_phone_number");

            if (selectedCountryCode != null) {
                this.selectedCountryCode = selectedCountryCode;
            }

            if (!TextUtils.isEmpty(phoneNumber)) {
                this.phoneNumber = phoneNumber;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement PhoneNumberListener fails at once with a
        // RuntimeException.
        if (context instanceof PhoneNumberListener) {
            listener = (PhoneNumberListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both working values start as the initial ones, so shouldDisableSave reports no change
        // until the code or number is edited. A missing number argument becomes an empty string.
        if (getArguments() != null) {
            selectedCountryCode = this.getArguments().getParcelable("key_country_code");

            initialCountryCode = this.getArguments().getParcelable("key_country_code");
            initialPhoneNumber = this.getArguments().getString("key_phone_number", "");

            phoneNumber = initialPhoneNumber;
            selectedCountryCode = initialCountryCode;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_phone_number, container, false);
        binding = ButterKnife.bind(this, view);
        // ButterKnife's watcher on this field handles onTextChanged; this one acts in
        // afterTextChanged, storing the text and re-evaluating save. For example, with initial
        // number "555" and the code unchanged, "555" disables save and "5556" enables it.
        mEditTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString();
                if (shouldDisableSave(s.toString())) {
                    mButtonSaveCountryPhoneNumber.setEnabled(false);
                } else {
                    mButtonSaveCountryPhoneNumber.setEnabled(true);
                }
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and listeners set up by ButterKnife.bind in onCreateView.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onResume() {
        super.onResume();
        // With calling code 123 and name "Name" the label reads "123 Name"; %d needs an integral
        // code. Setting the phone text below fires the watcher, which re-evaluates the save
        // button.
        String countryCodeLabel = String.format("%d %s", this.selectedCountryCode.getCallingCode(), this.selectedCountryCode.getCountryName());
        this.mEditTextCountryCode.setText(countryCodeLabel);
        this.mEditTextPhoneNumber.setText(this.phoneNumber);
    }

    @OnTextChanged(R.id.edit_text_phone_number)
    public void phoneNumberchanged() {
        inputLayoutPhoneNumber.setError(null);
    }

    @OnClick({R.id.button_save_country_phone_number})
    public void savePhoneNumber() {
        String phoneNumber = mEditTextPhoneNumber.getText().toString();

        // Repeats the watcher's check, so the listener gets only a non-empty number whose
        // number-and-code pair differs from the initial one.
        if (shouldDisableSave(phoneNumber))
            return;

        listener.onSavePhoneNumber(selectedCountryCode, phoneNumber);
    }

    /**
     * The keys must match those read in onCreate. The country code should be non-null, because
     * onResume and shouldDisableSave call methods on it.
     */
    public static EnterPhoneNumberFragment newInstance(CountryCode countryCode, String phoneNumber) {
        EnterPhoneNumberFragment fragment = new EnterPhoneNumberFragment();
        Bundle args = new Bundle();

        args.putParcelable("key_country_code", countryCode);
        args.putString("key_phone_number", phoneNumber);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Save is disabled when the number is empty, or when both the number (compared ignoring case)
     * and the code (via CountryCode.equals) match the initial values. The empty check runs first.
     */
    private boolean shouldDisableSave(@Nullable String phoneNumber) {
        return !validatePhoneNumber(phoneNumber) ||
                (phoneNumber.equalsIgnoreCase(initialPhoneNumber) && selectedCountryCode.equals(initialCountryCode));
    }

    public interface PhoneNumberListener {
        void onSavePhoneNumber(CountryCode code, String phoneNumber);

        void onChangeCountryCode(CountryCode code, String phoneNumber);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_change_phone_number);
    }
}
