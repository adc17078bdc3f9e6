/*
 * Connects ChangeEmailFragment's annotated fields to the views of its layout and routes save
 * button clicks to saveAction. The constructor runs when ButterKnife.bind is called, and each
 * lookup fails if the view is absent or of another type. unbind clears all of it and may be called
 * only once.
 */
package com.aldelia.taxofon.ui.account;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangeEmailFragment_ViewBinding implements Unbinder {
    private ChangeEmailFragment target;

    private View viewButtonSave;

    public ChangeEmailFragment_ViewBinding(final ChangeEmailFragment target, View source) {
        this.target = target;

        View view;
        target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'mEditTextEmail'", AppCompatEditText.class);
        target.mInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'mInputLayoutEmail'", TextInputLayout.class);
        target.mMsgChangeEmail = Utils.findRequiredViewAsType(source, R.id.msg_change_email, "field 'mMsgChangeEmail'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.button_save, "field 'mButtonSave' and method 'saveAction'");
        target.mButtonSave = Utils.castView(view, R.id.button_save, "field 'mButtonSave'", Button.class);
        // Kept so unbind can remove the click listener once the target is gone.
        viewButtonSave = view;
        // The debouncing listener ignores taps that come in quick succession, so one burst of taps
        // does not run saveAction twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAction();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeEmailFragment target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextEmail = null;
        target.mInputLayoutEmail = null;
        target.mMsgChangeEmail = null;
        target.mButtonSave = null;

        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
    }
}
