/*
 * ButterKnife binding for ProfileFragment. The constructor finds the six views in the inflated
 * layout, assigns them to the fragment's fields, and attaches four text watchers and one click
 * listener that call the fragment's handlers. Each view that carries a listener is kept in a field
 * together with its watcher. unbind clears the fragment's fields, then detaches those listeners,
 * and throws IllegalStateException on a second call.
 */
package com.aldelia.taxofon.ui.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View viewFirstName;

  private TextWatcher viewFirstNameTextWatcher;

  private View viewLastName;

  private TextWatcher viewLastNameTextWatcher;

  private View viewSaveProfile;

  private View viewPassword;

  private TextWatcher viewPasswordTextWatcher;

  private View viewRetypePassword;

  private TextWatcher viewRetypePasswordTextWatcher;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not the expected class, so the layout must provide each view with a compatible type.
    view = Utils.findRequiredView(source, R.id.edit_text_first_name, "field 'mEditTextFirstName' and method 'onFirstNameTextChange'");
    target.mEditTextFirstName = Utils.castView(view, R.id.edit_text_first_name, "field 'mEditTextFirstName'", EditText.class);
    viewFirstName = view;
    // These watchers forward from onTextChanged, the default callback of @OnTextChanged, so the
    // field's error is cleared on each change; the other two callbacks stay empty.
    viewFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFirstNameTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewFirstNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_last_name, "field 'mEditTextLastName' and method 'onLastNameTextChange'");
    target.mEditTextLastName = Utils.castView(view, R.id.edit_text_last_name, "field 'mEditTextLastName'", EditText.class);
    viewLastName = view;
    viewLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onLastNameTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewLastNameTextWatcher);
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so one
    // tap validates and submits once.
    view = Utils.findRequiredView(source, R.id.circular_progress_button_save_profile, "field 'mButtonSaveProfile' and method 'onViewClicked'");
    target.mButtonSaveProfile = Utils.castView(view, R.id.circular_progress_button_save_profile, "field 'mButtonSaveProfile'", Button.class);
    viewSaveProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_password, "field 'mEditTextPassword' and method 'onPasswordTextChange'");
    // The password fields are cast to AppCompatEditText to match the fragment's field types, so a
    // view of an incompatible class in the layout fails here.
    target.mEditTextPassword = Utils.castView(view, R.id.edit_text_password, "field 'mEditTextPassword'", AppCompatEditText.class);
    viewPassword = view;
    viewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_text_retype_password, "field 'mEditTextRetypePassword' and method 'onRetypePasswordTextChange'");
    target.mEditTextRetypePassword = Utils.castView(view, R.id.edit_text_retype_password, "field 'mEditTextRetypePassword'", AppCompatEditText.class);
    viewRetypePassword = view;
    viewRetypePasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onRetypePasswordTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewRetypePasswordTextWatcher);
    // The email view gets a field but no listener, so unbind only nulls its field.
    target.mTextViewEmail = Utils.findRequiredViewAsType(source, R.id.text_view_email, "field 'mTextViewEmail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled before cleanup, so a repeated unbind
    // hits the guard instead of touching cleared views.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // removeTextChangedListener needs the exact watcher instance that was added, which is why each
    // watcher is kept in a field until this point.
    target.mEditTextFirstName = null;
    target.mEditTextLastName = null;
    target.mButtonSaveProfile = null;
    target.mEditTextPassword = null;
    target.mEditTextRetypePassword = null;
    target.mTextViewEmail = null;

    ((TextView) viewFirstName).removeTextChangedListener(viewFirstNameTextWatcher);
    viewFirstNameTextWatcher = null;
    viewFirstName = null;
    ((TextView) viewLastName).removeTextChangedListener(viewLastNameTextWatcher);
    viewLastNameTextWatcher = null;
    viewLastName = null;
    viewSaveProfile.setOnClickListener(null);
    viewSaveProfile = null;
    ((TextView) viewPassword).removeTextChangedListener(viewPasswordTextWatcher);
    viewPasswordTextWatcher = null;
    viewPassword = null;
    ((TextView) viewRetypePassword).removeTextChangedListener(viewRetypePasswordTextWatcher);
    viewRetypePasswordTextWatcher = null;
    viewRetypePassword = null;
  }
}
