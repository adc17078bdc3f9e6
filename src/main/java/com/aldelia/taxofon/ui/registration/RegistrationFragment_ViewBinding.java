/*
 * Butter Knife binding for RegistrationFragment. The constructor finds every annotated view and
 * stores it in the fragment's field. It also wires the country code field and register button
 * clicks, the phone and email text watchers and the terms checkbox listener to the fragment's
 * handler methods. The view and watcher fields keep what was attached, so unbind can remove
 * exactly those listeners. Each required lookup throws if its id is missing or the view has
 * another type, so the layout must contain all ten ids.
 */
package com.aldelia.taxofon.ui.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment fragment;

  /**
   * Kept only so unbind can detach listeners from these views; the watcher fields hold the exact
   * instances to remove.
   */
  private View countryCodeView;

  private TextWatcher phoneNumberWatcher;

  private View phoneNumberView;

  private View registerButtonView;

  private View tosCheckBoxView;

  private TextWatcher emailWatcher;

  private View emailView;

  public RegistrationFragment_ViewBinding(final RegistrationFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mSpinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'mSpinnerLanguage'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_text_country_code, "field 'mEditTextCountryCode' and method 'onCountryCodeClick'");
    fragment.mEditTextCountryCode = Utils.castView(view, R.id.edit_text_country_code, "field 'mEditTextCountryCode'", EditText.class);
    countryCodeView = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread has handled the first,
    // so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onCountryCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_phone_number, "field 'mEditTextPhoneNumber' and method 'onPhoneNumberChange'");
    fragment.mEditTextPhoneNumber = Utils.castView(view, R.id.edit_text_phone_number, "field 'mEditTextPhoneNumber'", EditText.class);
    phoneNumberView = view;
    // Only onTextChanged is forwarded. It runs on every edit, including programmatic setText, and
    // clears the field's error.
    phoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        fragment.onPhoneNumberChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberWatcher);
    view = Utils.findRequiredView(source, R.id.circular_progress_button_register, "field 'mButtonRegister' and method 'onViewClicked'");
    fragment.mButtonRegister = Utils.castView(view, R.id.circular_progress_button_register, "field 'mButtonRegister'", Button.class);
    registerButtonView = view;
    // The register click is debounced the same way, limiting double submits from a quick double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
    fragment.mTextViewSelectLanguage = Utils.findRequiredViewAsType(source, R.id.text_view_select_language, "field 'mTextViewSelectLanguage'", TextView.class);
    fragment.mTextViewWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.text_view_welcome_title, "field 'mTextViewWelcomeTitle'", TextView.class);
    fragment.mTextViewRegisterInfo = Utils.findRequiredViewAsType(source, R.id.text_view_register_info, "field 'mTextViewRegisterInfo'", TextView.class);
    fragment.mTextViewTos = Utils.findRequiredViewAsType(source, R.id.text_view_tos, "field 'mTextViewTos'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_box_tos, "field 'mCheckBoxTos' and method 'onTosCheckChanged'");
    fragment.mCheckBoxTos = Utils.castView(view, R.id.check_box_tos, "field 'mCheckBoxTos'", CheckBox.class);
    tosCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        fragment.onTosCheckChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_email_username, "field 'mEditTextEmailUsername' and method 'onEmailChange'");
    fragment.mEditTextEmailUsername = Utils.castView(view, R.id.edit_text_email_username, "field 'mEditTextEmailUsername'", AppCompatEditText.class);
    emailView = view;
    emailWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        fragment.onEmailChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(emailWatcher);
  }

  @Override
  public void unbind() {
    RegistrationFragment fragment = this.fragment;
    // The fragment reference is cleared first, so a second unbind throws instead of running twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared."); else {
      this.fragment = null;
    }

    // After these are nulled, fragment code that touches views after onDestroyView finds null
    // fields.
    fragment.mSpinnerLanguage = null;
    fragment.mEditTextCountryCode = null;
    fragment.mEditTextPhoneNumber = null;
    fragment.mButtonRegister = null;
    fragment.mTextViewSelectLanguage = null;
    fragment.mTextViewWelcomeTitle = null;
    fragment.mTextViewRegisterInfo = null;
    fragment.mTextViewTos = null;
    fragment.mCheckBoxTos = null;
    fragment.mEditTextEmailUsername = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberWatcher);
    phoneNumberWatcher = null;
    phoneNumberView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    ((CompoundButton) tosCheckBoxView).setOnCheckedChangeListener(null);
    tosCheckBoxView = null;
    ((TextView) emailView).removeTextChangedListener(emailWatcher);
    emailWatcher = null;
    emailView = null;
  }
}
