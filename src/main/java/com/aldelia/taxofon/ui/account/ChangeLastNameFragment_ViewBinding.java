/*
 * Connects ChangeLastNameFragment's surname field, its input layout and the save button to the
 * layout views, and routes save clicks to saveAction. A missing or mistyped view fails the lookup
 * during binding. unbind nulls the fields, removes the click listener and refuses a second call.
 */
package com.aldelia.taxofon.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangeLastNameFragment_ViewBinding implements Unbinder {
    private ChangeLastNameFragment target;

    private View viewButtonSave;

    public ChangeLastNameFragment_ViewBinding(final ChangeLastNameFragment target, View source) {
        this.target = target;

        View view;
        target.mEditTextSurname = Utils.findRequiredViewAsType(source, R.id.edit_text_surname, "field 'mEditTextSurname'", TextInputEditText.class);
        target.mTextInputSurname = Utils.findRequiredViewAsType(source, R.id.text_input_surname, "field 'mTextInputSurname'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.button_save, "field 'mButtonSave' and method 'saveAction'");
        target.mButtonSave = Utils.castView(view, R.id.button_save, "field 'mButtonSave'", Button.class);
        // Kept so unbind can detach the click listener.
        viewButtonSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAction();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeLastNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextSurname = null;
        target.mTextInputSurname = null;
        target.mButtonSave = null;

        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
    }
}
