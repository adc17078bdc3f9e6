/*
 * Collects first name, last name and a password typed twice, prefilled from the values passed to
 * newInstance, and hands them to the host through ProfileListener. The arguments bundle carries
 * the values under fixed keys that onCreateView reads back after ButterKnife binds the views. Each
 * text handler clears its field's error while the user types. A save click runs validateInputs and
 * calls the listener only when every check passes.
 */
package com.aldelia.taxofon.ui.registration;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.modera.takso.R;

public class ProfileFragment extends Fragment {

    @BindView(R.id.edit_text_first_name)
    EditText mEditTextFirstName;
    @BindView(R.id.edit_text_last_name)
    EditText mEditTextLastName;
    @BindView(R.id.circular_progress_button_save_profile)
    Button mButtonSaveProfile;
    @BindView(R.id.edit_text_password)
    AppCompatEditText mEditTextPassword;
    @BindView(R.id.edit_text_retype_password)
    AppCompatEditText mEditTextRetypePassword;

    @BindView(R.id.text_view_email)
    AppCompatTextView mTextViewEmail;
    private ProfileListener listener;

    public static ProfileFragment newInstance(String firstName, String lastName, String email) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView. The email is only displayed, never
        // collected on save.
        args.putString("extra_fist_name", firstName);
        args.putString("extra_last_name", lastName);
        args.putString("extra_email", email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileListener) {
            listener = (ProfileListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    Unbinder unbinder;
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_registration_profile, container, false);
        unbinder = ButterKnife.bind(this,view);
        // Relies on the bundle set in newInstance. The email goes to a read-only text view, so
        // onViewClicked never sends it back.
        mEditTextFirstName.setText(getArguments().getString("extra_fist_name"));
        mEditTextLastName.setText(getArguments().getString("extra_last_name"));
        mTextViewEmail.setText(getArguments().getString("extra_email"));
        return view;

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnTextChanged(R.id.edit_text_first_name)
    public void onFirstNameTextChange() {
        mEditTextFirstName.setError(null);
    }

    @OnTextChanged(R.id.edit_text_last_name)
    public void onLastNameTextChange() {
        mEditTextLastName.setError(null);
    }

    @OnTextChanged(R.id.edit_text_password)
    public void onPasswordTextChange() {
        mEditTextPassword.setError(null);
    }

    @OnTextChanged(R.id.edit_text_retype_password)
    public void onRetypePasswordTextChange() {
        mEditTextRetypePassword.setError(null);
    }
    /**
     * Reads all four fields and submits only if validateInputs returns true; the retyped password
     * is passed along as well.
     */
    @OnClick(R.id.circular_progress_button_save_profile)
    public void onViewClicked() {
        String password = mEditTextPassword.getText().toString();
        String passwordRetype = mEditTextRetypePassword.getText().toString();
        String firstName = mEditTextFirstName.getText().toString();
        String lastName = mEditTextLastName.getText().toString();
        if (validateInputs(firstName,lastName,password,passwordRetype)) {
            listener.onProfileSubmitted(firstName,lastName,password, passwordRetype);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * at a time; an empty first name with a short password flags just the first name. Passwords
     * need at least six characters, so "abc12" (five) fails with the empty-password message, and
     * two six-character passwords that differ fail the match check on the retype field. isEmpty
     * does not trim, so a name made only of spaces passes.
     */
    private boolean validateInputs(String firstName,String lastName,String password,String passwordRetype) {
        if (firstName.isEmpty()){
            mEditTextFirstName.setError(getString(R.string.err_empty_name));
            return false;
        }
        if (lastName.isEmpty()){
            mEditTextLastName.setError(getString(R.string.err_empty_last_name));
            return false;
        }
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            mEditTextPassword.setError(getString(R.string.err_password_is_empty));
            return false;
        } else if (TextUtils.isEmpty(passwordRetype)|| passwordRetype.length() < 6) {
            mEditTextRetypePassword.setError(getString(R.string.err_password_is_empty));
            return false;
        }  else  if (!password.equals(passwordRetype)){
            mEditTextRetypePassword.setError(getString(R.string.err_password_is_not_match));
            return false;
        } else{
            return true;
        }
    }

    interface ProfileListener {
        void onProfileSubmitted(String firstName, String lastName, String password,String passwordRetype);
    }
}
