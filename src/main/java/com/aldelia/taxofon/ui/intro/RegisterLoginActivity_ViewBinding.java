/*
 * Wires RegisterLoginActivity's two buttons. The constructor finds each required view, stores it
 * on the activity field, and attaches a debouncing click listener that forwards to actionRegister
 * or actionLogin. The views are also kept in this object, so unbind can detach the listeners after
 * the activity's fields have been nulled.
 */
package com.aldelia.taxofon.ui.intro;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
    private RegisterLoginActivity target;

    private View btnRegisterView;
    private View btnLoginView;

    public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the error raised when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'actionRegister'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'actionLogin'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionLogin();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterLoginActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call; clearing it before
        // touching the views marks the binding as used up.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnRegister = null;
        target.btnLogin = null;

        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
