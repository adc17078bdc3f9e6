/*
 * Connects a ChangePasswordFragment to its inflated layout. The constructor looks up eleven views
 * by id, stores them in the fragment's fields, and attaches listeners that forward edits, clicks
 * and checkbox toggles to fragment methods. The extra private fields keep each view that got a
 * listener, and its watcher, so unbind can detach exactly those listeners later. Binding happens
 * once, against a layout that holds every id. Unbind must then be called once; after it the
 * fragment's view fields are null, and a second call throws.
 */
package com.aldelia.taxofon.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the views. Unbind sets it to null, which also guards against
     * unbinding twice.
     */
    private ChangePasswordFragment target;

    /**
     * Views that got a text listener are stored next to their TextWatcher. A TextView can hold
     * several watchers, so removal needs the same watcher instance that was added.
     */
    private View currentPasswordView;
    private TextWatcher currentPasswordTextWatcher;
    private View newPasswordView;
    private TextWatcher newPasswordTextWatcher;
    private View retypePasswordView;
    private TextWatcher retypePasswordTextWatcher;
    /**
     * Click and checked-change views hold a single listener slot, so unbind clears them by setting
     * null and needs no watcher reference.
     */
    private View forgotPasswordView;
    private View savePasswordView;
    private View eyeCurrentPasswordView;
    private View eyeNewPasswordView;
    private View eyeRetypePasswordView;

    /**
     * Expects source to be the fragment's inflated root. Each required lookup throws if the id is
     * missing or the view has another class, so a layout change surfaces at bind time rather than
     * at first use.
     */
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the failure message, naming both the field and
        // the method bound to this view.
        view = Utils.findRequiredView(source, R.id.edit_text_current_password, "field 'editTextCurrentPassword' and method 'currentPasswordTextChanged'");
        target.editTextCurrentPassword = Utils.castView(view, R.id.edit_text_current_password, "field 'editTextCurrentPassword'", AppCompatEditText.class);
        currentPasswordView = view;
        // Only onTextChanged is forwarded. It runs on every change, including a programmatic
        // setText, and currentPasswordTextChanged receives none of the watcher's arguments.
        currentPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.currentPasswordTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(currentPasswordTextWatcher);
        // The layout wrapper gets no listener, so unbind only nulls the fragment field and keeps
        // no private reference to it.
        target.inputLayoutCurrentPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_current_password, "field 'inputLayoutCurrentPassword'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_text_new_password, "field 'editTextNewPassword' and method 'newPasswordTextChanged'");
        target.editTextNewPassword = Utils.castView(view, R.id.edit_text_new_password, "field 'editTextNewPassword'", AppCompatEditText.class);
        newPasswordView = view;
        // Same pattern as the current-password field: each text change on the new-password field
        // calls newPasswordTextChanged.
        newPasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.newPasswordTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
        target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_new_password, "field 'inputLayoutNewPassword'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_text_retype_password, "field 'editTextRetypePassword' and method 'retypePasswordTextChanged'");
        target.editTextRetypePassword = Utils.castView(view, R.id.edit_text_retype_password, "field 'editTextRetypePassword'", AppCompatEditText.class);
        retypePasswordView = view;
        // Each text change on the retype field calls retypePasswordTextChanged.
        retypePasswordTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.retypePasswordTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(retypePasswordTextWatcher);
        target.inputLayoutRetypePassword = Utils.findRequiredViewAsType(source, R.id.input_layout_retype_password, "field 'inputLayoutRetypePassword'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.text_view_forgot_password, "field 'textViewForgotPassword' and method 'actionForgotPassword'");
        target.textViewForgotPassword = Utils.castView(view, R.id.text_view_forgot_password, "field 'textViewForgotPassword'", AppCompatTextView.class);
        forgotPasswordView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap runs
        // actionForgotPassword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.circular_progress_button_save_password, "field 'circularProgressButtonSavePassword' and method 'actionSavePassword'");
        target.circularProgressButtonSavePassword = Utils.castView(view, R.id.circular_progress_button_save_password, "field 'circularProgressButtonSavePassword'", Button.class);
        savePasswordView = view;
        // The same debouncing keeps a fast double tap on save from calling actionSavePassword
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionSavePassword();
            }
        });
        // A checked-change listener fires on both checking and unchecking, including programmatic
        // setChecked calls. So currentEyeClicked runs on every toggle and receives no isChecked
        // value.
        view = Utils.findRequiredView(source, R.id.checkbox_eye_current_password, "field 'mCheckboxEyeCurrentPassword' and method 'currentEyeClicked'");
        target.mCheckboxEyeCurrentPassword = Utils.castView(view, R.id.checkbox_eye_current_password, "field 'mCheckboxEyeCurrentPassword'", CheckBox.class);
        eyeCurrentPasswordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.currentEyeClicked();
            }
        });
        // Toggles of the new-password checkbox call newEyeClicked in the same way.
        view = Utils.findRequiredView(source, R.id.checkbox_eye_new_password, "field 'mCheckboxEyeNewPassword' and method 'newEyeClicked'");
        target.mCheckboxEyeNewPassword = Utils.castView(view, R.id.checkbox_eye_new_password, "field 'mCheckboxEyeNewPassword'", CheckBox.class);
        eyeNewPasswordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.newEyeClicked();
            }
        });
        // Toggles of the retype checkbox call retypeEyeClicked in the same way.
        view = Utils.findRequiredView(source, R.id.checkbox_eye_retype_password, "field 'mCheckboxEyeRetypePassword' and method 'retypeEyeClicked'");
        target.mCheckboxEyeRetypePassword = Utils.castView(view, R.id.checkbox_eye_retype_password, "field 'mCheckboxEyeRetypePassword'", CheckBox.class);
        eyeRetypePasswordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.retypeEyeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and then clears the field. A second unbind therefore finds
        // null and throws, instead of detaching listeners twice.
        ChangePasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields leaves it holding no reference to the old view
        // hierarchy once its view is destroyed.
        target.editTextCurrentPassword = null;
        target.inputLayoutCurrentPassword = null;
        target.editTextNewPassword = null;
        target.inputLayoutNewPassword = null;
        target.editTextRetypePassword = null;
        target.inputLayoutRetypePassword = null;
        target.textViewForgotPassword = null;
        target.circularProgressButtonSavePassword = null;
        target.mCheckboxEyeCurrentPassword = null;
        target.mCheckboxEyeNewPassword = null;
        target.mCheckboxEyeRetypePassword = null;

        ((TextView) currentPasswordView).removeTextChangedListener(currentPasswordTextWatcher);
        // The watcher is removed from its view before the references are dropped. Otherwise the
        // view would keep a watcher that still calls the fragment.
        currentPasswordTextWatcher = null;
        currentPasswordView = null;
        ((TextView) newPasswordView).removeTextChangedListener(newPasswordTextWatcher);
        newPasswordTextWatcher = null;
        newPasswordView = null;
        ((TextView) retypePasswordView).removeTextChangedListener(retypePasswordTextWatcher);
        retypePasswordTextWatcher = null;
        retypePasswordView = null;

        // Setting the click and checked-change listeners to null releases the anonymous listener
        // classes, each of which captures the fragment.
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        savePasswordView.setOnClickListener(null);
        savePasswordView = null;
        ((CompoundButton) eyeCurrentPasswordView).setOnCheckedChangeListener(null);
        eyeCurrentPasswordView = null;
        ((CompoundButton) eyeNewPasswordView).setOnCheckedChangeListener(null);
        eyeNewPasswordView = null;
        ((CompoundButton) eyeRetypePasswordView).setOnCheckedChangeListener(null);
        eyeRetypePasswordView = null;
    }
}
