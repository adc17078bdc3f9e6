/*
 * Connects an EnterPhoneNumberFragment to its layout. The constructor stores six views in the
 * fragment, routes phone-field edits to phoneNumberchanged, save taps to savePhoneNumber, and
 * selector taps to countryCodeChange. Unbind reverses this once and throws if called again.
 */
package com.aldelia.taxofon.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class EnterPhoneNumberFragment_ViewBinding implements Unbinder {
    private EnterPhoneNumberFragment target;

    /**
     * Views that got listeners, and the watcher instance, are kept so unbind can remove exactly
     * what this binding attached.
     */
    private View phoneNumberView;
    private TextWatcher phoneNumberTextWatcher;
    private View saveButtonView;
    private View countryCodeSelectorView;

    /**
     * Runs inside ButterKnife.bind from onCreateView, before the fragment adds its own watcher to
     * the phone field. A missing id or a wrong view class throws here, naming the field.
     */
    public EnterPhoneNumberFragment_ViewBinding(final EnterPhoneNumberFragment target, View source) {
        this.target = target;

        View view;
        target.mEditTextCountryCode = Utils.findRequiredViewAsType(source, R.id.edit_text_label_country_code, "field 'mEditTextCountryCode'", TextInputEditText.class);
        target.mInputLayoutCountryCode = Utils.findRequiredViewAsType(source, R.id.input_layout_countryCode, "field 'mInputLayoutCountryCode'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_text_phone_number, "field 'mEditTextPhoneNumber' and method 'phoneNumberchanged'");
        target.mEditTextPhoneNumber = Utils.castView(view, R.id.edit_text_phone_number, "field 'mEditTextPhoneNumber'", TextInputEditText.class);
        phoneNumberView = view;
        // Only onTextChanged is forwarded, so the layout error is cleared on each change,
        // including the setText in onResume.
        phoneNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.phoneNumberchanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
        target.inputLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_phone_number, "field 'inputLayoutPhoneNumber'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.button_save_country_phone_number, "field 'mButtonSaveCountryPhoneNumber' and method 'savePhoneNumber'");
        target.mButtonSaveCountryPhoneNumber = Utils.castView(view, R.id.button_save_country_phone_number, "field 'mButtonSaveCountryPhoneNumber'", Button.class);
        saveButtonView = view;
        // Debounced, so rapid repeated taps call savePhoneNumber once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.savePhoneNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_country_code_selector, "field 'viewCountryCodeSelector' and method 'countryCodeChange'");
        // The selector is stored as a plain View, so no cast is needed.
        target.viewCountryCodeSelector = view;
        countryCodeSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.countryCodeChange();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target first makes a second unbind throw rather than detach the listeners
        // twice.
        EnterPhoneNumberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextCountryCode = null;
        target.mInputLayoutCountryCode = null;
        target.mEditTextPhoneNumber = null;
        target.inputLayoutPhoneNumber = null;
        target.mButtonSaveCountryPhoneNumber = null;
        target.viewCountryCodeSelector = null;

        ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
        // Removes only this binding's watcher; any other watcher on the field stays attached.
        phoneNumberTextWatcher = null;
        phoneNumberView = null;
        // Setting the click listeners to null releases the anonymous classes that capture the
        // fragment.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        countryCodeSelectorView.setOnClickListener(null);
        countryCodeSelectorView = null;
    }
}
