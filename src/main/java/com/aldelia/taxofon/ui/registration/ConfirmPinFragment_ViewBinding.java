/*
 * ButterKnife binding for ConfirmPinFragment. The constructor finds the PIN field, the confirm
 * button and the resend text in the inflated layout, stores the first two in the fragment's fields
 * and wires listeners to its handler methods. The views and the watcher are kept so that unbind
 * removes exactly those listeners.
 */
package com.aldelia.taxofon.ui.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class ConfirmPinFragment_ViewBinding implements Unbinder {
  private ConfirmPinFragment target;

  private View viewEditTextPin;

  private TextWatcher viewEditTextPinTextWatcher;

  private View viewButtonConfirmPin;

  private View viewResendCode;

  public ConfirmPinFragment_ViewBinding(final ConfirmPinFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so the layout must contain
    // all three views.
    view = Utils.findRequiredView(source, R.id.edit_text_pin, "field 'mEditTextPin' and method 'onPinChange'");
    target.mEditTextPin = Utils.castView(view, R.id.edit_text_pin, "field 'mEditTextPin'", EditText.class);
    viewEditTextPin = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback on onPinChange, and
    // it passes the Editable so the fragment can check its length.
    viewEditTextPinTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPinChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEditTextPinTextWatcher);
    view = Utils.findRequiredView(source, R.id.circular_progress_button_confirm_pin, "field 'mButtonConfirmPin' and method 'onConfirmPinClick'");
    target.mButtonConfirmPin = Utils.castView(view, R.id.circular_progress_button_confirm_pin, "field 'mButtonConfirmPin'", Button.class);
    viewButtonConfirmPin = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // double tap does not submit the PIN twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmPinClick();
      }
    });
    // The resend text gets only a click listener and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.text_view_resend_code, "method 'onNoCodeClick'");
    viewResendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled before cleanup, so a second unbind hits the guard and throws
    // IllegalStateException.
    ConfirmPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextPin = null;
    target.mButtonConfirmPin = null;

    ((TextView) viewEditTextPin).removeTextChangedListener(viewEditTextPinTextWatcher);
    viewEditTextPinTextWatcher = null;
    viewEditTextPin = null;
    viewButtonConfirmPin.setOnClickListener(null);
    viewButtonConfirmPin = null;
    viewResendCode.setOnClickListener(null);
    viewResendCode = null;
  }
}
