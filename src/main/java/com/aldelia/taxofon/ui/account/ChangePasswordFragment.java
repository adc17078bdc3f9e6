/*
 * Lets the user change the account password using three masked fields: current, new and retyped.
 * actionSavePassword checks them in that order and stops at the first failure, putting its message
 * on that field's input layout, so one tap shows at most one error. When all checks pass it hands
 * the three values to the host's PasswordChangeListener. Typing in a field hides its error, each
 * eye checkbox toggles masking for its own field, showError lets the host show a server error
 * under the current password, and the forgot-password link is forwarded to the host.
 */
package com.aldelia.taxofon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangePasswordFragment extends BaseFragment {

    private PasswordChangeListener listener;

    @BindView(R.id.input_layout_current_password)
    TextInputLayout inputLayoutCurrentPassword;

    @BindView(R.id.edit_text_current_password)
    AppCompatEditText editTextCurrentPassword;

    @BindView(R.id.checkbox_eye_current_password)
    CheckBox mCheckboxEyeCurrentPassword;

    @BindView(R.id.input_layout_new_password)
    TextInputLayout inputLayoutNewPassword;

    @BindView(R.id.edit_text_new_password)
    AppCompatEditText editTextNewPassword;

    @BindView(R.id.checkbox_eye_new_password)
    CheckBox mCheckboxEyeNewPassword;

    @BindView(R.id.input_layout_retype_password)
    TextInputLayout inputLayoutRetypePassword;

    @BindView(R.id.edit_text_retype_password)
    AppCompatEditText editTextRetypePassword;

    @BindView(R.id.checkbox_eye_retype_password)
    CheckBox mCheckboxEyeRetypePassword;

    @BindView(R.id.circular_progress_button_save_password)
    Button circularProgressButtonSavePassword;

    @BindView(R.id.text_view_forgot_password)
    AppCompatTextView textViewForgotPassword;
    Unbinder unbinder;

    /**
     * A password is valid at six characters or more: length 5 fails and length 6 passes. isEmpty
     * also returns true for null.
     */
    private boolean isValidCurrentPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() > 5;
    }

    /**
     * Same six-character minimum as the current password, reported with its own message.
     */
    private boolean isValidNewPassword(String password) {
        return !TextUtils.isEmpty(password) && password.length() > 5;
    }

    /**
     * The arguments bundle is left empty, since the fragment takes no input.
     */
    public static ChangePasswordFragment newInstance() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PasswordChangeListener) {
            listener = (PasswordChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Masks all three fields when the view is built, so each starts hidden; the eye checkboxes
        // lift the mask one field at a time.
        editTextCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
        editTextNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        editTextRetypePassword.setTransformationMethod(new PasswordTransformationMethod());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnTextChanged(R.id.edit_text_current_password)
    public void currentPasswordTextChanged() {
        // Turning error display off hides the message; a later setError with text turns it back
        // on, so the check can fail again on the next save.
        if (inputLayoutCurrentPassword.isErrorEnabled()) {
            inputLayoutCurrentPassword.setErrorEnabled(false);
        }
    }

    @OnTextChanged(R.id.edit_text_new_password)
    public void newPasswordTextChanged() {
        if (inputLayoutNewPassword.isErrorEnabled()) {
            inputLayoutNewPassword.setErrorEnabled(false);
        }
    }

    @OnClick(R.id.circular_progress_button_save_password)
    public void actionSavePassword() {
        final String currentPassword = editTextCurrentPassword.getText().toString();
        final String newPassword = editTextNewPassword.getText().toString();
        final String retypePassword = editTextRetypePassword.getText().toString();

        if (!isValidCurrentPassword(currentPassword)) {
            inputLayoutCurrentPassword.setError(getString(R.string.err_mss_current_password_is_not_valid));
            return;
        }
        if (!isValidNewPassword(newPassword)) {
            inputLayoutNewPassword.setError(getString(R.string.err_message_new_password_short));
            return;
        }
        // doPasswordsMatch puts its own error on the retype field before returning false.
        if (!doPasswordsMatch(newPassword, retypePassword)) {
            return;
        }
        // The retyped value is passed as well, although here it already equals the new one.
        listener.savePassword(currentPassword, newPassword, retypePassword);
    }

    private boolean doPasswordsMatch(String newPassword, String retypePassword) {
        // A retyped value under six characters gets the short message first. So new abc123 with
        // retype abc12 reports it as short, while abc123 against abc124 reports a mismatch. The
        // comparison is case sensitive.
        if (TextUtils.isEmpty(retypePassword) || retypePassword.length() < 6) {
            inputLayoutRetypePassword.setError(getString(R.string.err_message_retype_password_short));
            return false;
        }
        if (!newPassword.equals(retypePassword)) {
            inputLayoutRetypePassword.setError(getString(R.string.err_message_retype_doesnt_match));
            return false;
        }
        return true;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_change_password);
    }

    /**
     * Puts the exception's message under the current password field; it goes away once the user
     * types there.
     */
    public void showError(ApiException exception) {
        inputLayoutCurrentPassword.setError(exception.getMessage());
    }

    @OnCheckedChanged(R.id.checkbox_eye_current_password)
    public void currentEyeClicked() {
        if (mCheckboxEyeCurrentPassword.isChecked()) {
            // A null transformation shows the text in plain; unchecking puts a new mask back.
            editTextCurrentPassword.setTransformationMethod(null);
        } else {
            editTextCurrentPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    @OnCheckedChanged(R.id.checkbox_eye_new_password)
    public void newEyeClicked() {
        if (mCheckboxEyeNewPassword.isChecked()) {
            editTextNewPassword.setTransformationMethod(null);
        } else {
            editTextNewPassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    @OnCheckedChanged(R.id.checkbox_eye_retype_password)
    public void retypeEyeClicked() {
        if (mCheckboxEyeRetypePassword.isChecked()) {
            editTextRetypePassword.setTransformationMethod(null);
        } else {
            editTextRetypePassword.setTransformationMethod(new PasswordTransformationMethod());
        }
    }

    @OnTextChanged(R.id.edit_text_retype_password)
    public void retypePasswordTextChanged() {
        if (inputLayoutRetypePassword.isErrorEnabled()) {
            inputLayoutRetypePassword.setErrorEnabled(false);
        }
    }

    @OnClick(R.id.text_view_forgot_password)
    public void actionForgotPassword() {
        // Forwarded to the host, so this works only while the fragment is attached and the
        // listener is set.
        listener.onForgotPassword();
    }

    /**
     * Implemented by the host activity: savePassword receives the current, new and retyped values
     * after the local checks pass.
     */
    public interface PasswordChangeListener {
        void savePassword(String oldPassword, String newPassword, String retypePassword);

        void onForgotPassword();
    }
}
