/*
 * Binds ForgotPasswordFragment's email field, its input layout and the recover button from the
 * inflated view, and routes debounced clicks on the button to onRecoverPasswordClick. The
 * fragment's onCreateView creates this binding through ButterKnife.bind and keeps it as the
 * Unbinder that onDestroyView calls.
 */
package com.aldelia.taxofon.ui.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    private ForgotPasswordFragment target;

    private View buttonRecoverPasswordView;

    public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.mEditTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_email_address, "field 'mEditTextEmailAddress'", AppCompatEditText.class);
        target.mInputLayoutUsername = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'mInputLayoutUsername'", TextInputLayout.class);
        // The button is looked up as a plain View first because it needs both the field assignment
        // and a click listener.
        view = Utils.findRequiredView(source, R.id.button_recover_password, "field 'mButtonRecoverPassword' and method 'onRecoverPasswordClick'");
        target.mButtonRecoverPassword = Utils.castView(view, R.id.button_recover_password, "field 'mButtonRecoverPassword'", MaterialButton.class);
        buttonRecoverPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecoverPasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordFragment target = this.target;
        // Calling unbind twice throws, since target is already null; the fragment calls it once
        // per onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextEmailAddress = null;
        target.mInputLayoutUsername = null;

        target.mButtonRecoverPassword = null;

        // The listener is removed through the kept view reference because the fragment's own field
        // was nulled just above.
        buttonRecoverPasswordView.setOnClickListener(null);
        buttonRecoverPasswordView = null;
    }
}
