/*
 * ButterKnife binding for LoginFragment: the constructor looks up each required view in the
 * inflated layout, stores it in the fragment's field and attaches text watchers and click
 * listeners that forward to the fragment's handlers. The views that received listeners are also
 * kept here so unbind can detach them; unbind then clears every field the constructor set. The
 * constructor must run before the fragment touches any bound view, and unbind may run only once
 * per binding.
 */
package com.aldelia.taxofon.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private LoginFragment target;

  /**
   * Kept only so unbind can remove usernameTextWatcher from the same view it was added to.
   */
  private View usernameView;

  private TextWatcher usernameTextWatcher;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View loginButtonView;

  private View forgotPasswordView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so a missing
    // view fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.edit_text_username, "field 'mEditTextUsername' and method 'onUsernameChange'");
    target.mEditTextUsername = Utils.castView(view, R.id.edit_text_username, "field 'mEditTextUsername'", AppCompatEditText.class);
    usernameView = view;
    // Only onTextChanged forwards, so the fragment clears the username error on every edit; the
    // other two callbacks do nothing.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onUsernameChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'mEditTextPassword' and method 'onPasswardNumberChange'");
    target.mEditTextPassword = Utils.castView(view, R.id.edit_text_password, "field 'mEditTextPassword'", AppCompatEditText.class);
    passwordView = view;
    // Same pattern for the password field, forwarding each edit to onPasswardNumberChange.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswardNumberChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    // Views with no handler are only cast and assigned; they need no stored reference for unbind.
    target.mCheckBoxRememberMe = Utils.findRequiredViewAsType(source, R.id.check_box_remember_me, "field 'mCheckBoxRememberMe'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.circular_progress_button_login, "field 'mCircularProgressButtonLogin' and method 'onViewClicked'");
    target.mCircularProgressButtonLogin = Utils.castView(view, R.id.circular_progress_button_login, "field 'mCircularProgressButtonLogin'", Button.class);
    loginButtonView = view;
    // ButterKnife's debouncing listener ignores taps that follow one another too closely, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTextViewWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.text_view_welcome_title, "field 'mTextViewWelcomeTitle'", AppCompatTextView.class);
    target.mTextViewLoginInfo = Utils.findRequiredViewAsType(source, R.id.text_view_login_info, "field 'mTextViewLoginInfo'", AppCompatTextView.class);
    target.mInputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'mInputLayoutUsername'", TextInputLayout.class);
    target.mInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'mInputLayoutPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.text_view_forgot_password, "field 'mTextViewForgotPassword' and method 'onForgotPasswordClick'");
    target.mTextViewForgotPassword = Utils.castView(view, R.id.text_view_forgot_password, "field 'mTextViewForgotPassword'", AppCompatTextView.class);
    forgotPasswordView = view;
    // The same debouncing applies to the forgot-password text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClick();
      }
    });
    target.mTextViewSelectLanguage = Utils.findRequiredViewAsType(source, R.id.text_view_select_language, "field 'mTextViewSelectLanguage'", AppCompatTextView.class);
    target.mSpinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'mSpinnerLanguage'", Spinner.class);
    target.mLanguageDivider = Utils.findRequiredView(source, R.id.language_divider, "field 'mLanguageDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so the check above catches a repeat call.
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding on to the old view tree after
    // onDestroyView.
    target.mEditTextUsername = null;
    target.mEditTextPassword = null;
    target.mCheckBoxRememberMe = null;
    target.mCircularProgressButtonLogin = null;
    target.mTextViewWelcomeTitle = null;
    target.mTextViewLoginInfo = null;
    target.mInputLayoutUsername = null;
    target.mInputLayoutPassword = null;
    target.mTextViewForgotPassword = null;
    target.mTextViewSelectLanguage = null;
    target.mSpinnerLanguage = null;
    target.mLanguageDivider = null;

    ((TextView) usernameView).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    usernameView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    // Click listeners are cleared just as the watchers were, so the released views no longer call
    // into the fragment.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
