/*
 * Connects a MyEmailFragment to its inflated layout. The constructor looks up the e-mail field,
 * its input layout and the change button, and routes button clicks to changeMailAction. unbind
 * reverses this and may run only once. Callers must construct it after inflation and unbind it
 * before the fragment's views are discarded.
 */
package com.aldelia.taxofon.ui.account;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

/**
 * Implementation of {@link butterknife.Unbinder} for
 * {@link MyEmailFragment}.
 *
 */
public class MyEmailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MyEmailFragment target;

    /**
     * Kept so unbind can detach the click listener from this exact view.
     */
    private View viewButtonChangeEmail;

    public MyEmailFragment_ViewBinding(final MyEmailFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is absent from the layout or the view
        // has another type, so layout changes fail here at bind time.
        target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'mEditTextEmail'", AppCompatEditText.class);
        target.mInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'mInputLayoutEmail'", TextInputLayout.class);
        // The description names both the field and the method, so a missing view reports both
        // users in its error.
        View view = Utils.findRequiredView(source, R.id.button_change_email, "field 'mButtonChangeEmail' and method 'changeMailAction'");
        target.mButtonChangeEmail = Utils.castView(view, R.id.button_change_email, "field 'mButtonChangeEmail'", Button.class);
        viewButtonChangeEmail = view;
        // Butter Knife's debouncing listener ignores rapid repeated taps, so changeMailAction is
        // not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeMailAction();
            }
        });
    }

    @Override
    public void unbind() {
        MyEmailFragment target = this.target;
        // A second unbind is rejected instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextEmail = null;
        target.mInputLayoutEmail = null;
        target.mButtonChangeEmail = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the view
        // no longer holds the fragment.
        viewButtonChangeEmail.setOnClickListener(null);
        viewButtonChangeEmail = null;
    }
}
