/*
 * Connects ChangeFirstNameFragment to its layout. The name field gets a text watcher that calls
 * nameChanged on each change, and the save button calls saveAction. The button is used only for
 * its click, so no fragment field is set for it. unbind undoes each step and fails if called
 * twice.
 */
package com.aldelia.taxofon.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangeFirstNameFragment_ViewBinding implements Unbinder {
    private ChangeFirstNameFragment target;

    private View viewEditTextName;
    /**
     * Kept together with the view so unbind can remove this exact watcher; without that, later
     * text changes would still call into the released fragment.
     */
    private TextWatcher viewEditTextNameTextWatcher;
    private View viewButtonSave;

    public ChangeFirstNameFragment_ViewBinding(final ChangeFirstNameFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edit_text_name, "field 'mEditTextName' and method 'nameChanged'");
        target.mEditTextName = Utils.castView(view, R.id.edit_text_name, "field 'mEditTextName'", TextInputEditText.class);
        viewEditTextName = view;
        // Only onTextChanged is forwarded; the other two callbacks are left empty.
        viewEditTextNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.nameChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewEditTextNameTextWatcher);
        target.mTextInputName = Utils.findRequiredViewAsType(source, R.id.text_input_name, "field 'mTextInputName'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.button_save, "method 'saveAction'");
        viewButtonSave = view;
        // The debouncing listener ignores taps that come in quick succession, so saveAction runs
        // once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAction();
            }
        });
    }

    @Override
    public void unbind() {
        ChangeFirstNameFragment target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextName = null;
        target.mTextInputName = null;

        ((TextView) viewEditTextName).removeTextChangedListener(viewEditTextNameTextWatcher);
        viewEditTextNameTextWatcher = null;
        viewEditTextName = null;

        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
    }
}
