/*
 * Collects an email address for password recovery inside LoginActivity. The host must implement
 * ForgotPasswordListener, which receives the typed text when the recover button is pressed. The
 * button is turned on for a prefilled username that matches the email pattern, and after any edit
 * it is on for a valid email and off for anything else. On resume, the fragment sets the
 * activity's action bar title and makes the up arrow pop back to the previous fragment through
 * onResendCodeRequested.
 */
package com.aldelia.taxofon.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ForgotPasswordFragment extends Fragment {

    @BindView(R.id.edit_text_email_address)
    AppCompatEditText mEditTextEmailAddress;
    @BindView(R.id.input_layout_username)
    TextInputLayout mInputLayoutUsername;
    Unbinder unbinder;
    @BindView(R.id.button_recover_password)
    MaterialButton mButtonRecoverPassword;

    /**
     * Prefilled from the arguments bundle; stays null when the fragment was built without
     * arguments.
     */
    private String username;

    private ForgotPasswordListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing fast here means onRecoverPasswordClick can call listener without a null check
        // while the fragment is attached.
        if(context instanceof ForgotPasswordListener) {
            listener = (ForgotPasswordListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            username = getArguments().getString("username");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The prefill is checked by hand because setText runs before the watcher is added, so the
        // watcher never sees it; a username that is not an email is shown but leaves the button in
        // its layout-defined state.
        if(!TextUtils.isEmpty(username)) {
            mEditTextEmailAddress.setText(username);
            if(Patterns.EMAIL_ADDRESS.matcher(username).matches())
                mButtonRecoverPassword.setEnabled(true);
        }

        mEditTextEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(isValidEmail(charSequence)) {
                    mButtonRecoverPassword.setEnabled(true);
                } else {
                    mButtonRecoverPassword.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed, since the fragment instance can
        // outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.button_recover_password)
    public void onRecoverPasswordClick() {
        listener.recoverPassword(mEditTextEmailAddress.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host is LoginActivity; the code then reads that activity's toolbar
        // field directly.
        LoginActivity activity = (LoginActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(getString(R.string.title_password));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            // onResendCodeRequested pops the back stack, so up returns to the login form that sat
            // under this fragment.
            activity.mToolbar.setNavigationOnClickListener(view ->
                    activity.onResendCodeRequested());
        }
    }

    public static ForgotPasswordFragment newInstance(String username) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    public interface ForgotPasswordListener {
        void recoverPassword(String emailOrUsername);
    }

    private boolean isValidEmail(CharSequence target) {
        // Null or empty input returns false without running the pattern; for example, clearing the
        // field disables the button.
        if(target == null || target.length() == 0) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
