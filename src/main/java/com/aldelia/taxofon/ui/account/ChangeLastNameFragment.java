/*
 * Lets the user edit their last name, prefilled from the value given to newInstance. saveAction
 * shows an error on the surname field when it is empty and otherwise passes the text to the host's
 * LastNameListener. The host activity must implement that interface or attaching fails. Nothing
 * here clears the error once it is shown, neither typing nor a later save.
 */
package com.aldelia.taxofon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.ui.base.BaseFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangeLastNameFragment extends BaseFragment {

    private LastNameListener listener;

    @BindView(R.id.edit_text_surname)
    TextInputEditText mEditTextSurname;

    @BindView(R.id.text_input_surname)
    TextInputLayout mTextInputSurname;

    @BindView(R.id.button_save)
    Button mButtonSave;

    /**
     * Surname from the arguments: empty when the key is missing, null when the fragment has no
     * arguments.
     */
    private String initialSurname;
    Unbinder unbinder;

    public static ChangeLastNameFragment newInstance(String surname) {
        ChangeLastNameFragment fragment = new ChangeLastNameFragment();
        Bundle args = new Bundle();
        args.putString("KEY_SURNAME", surname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LastNameListener) {
            listener = (LastNameListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            initialSurname = getArguments().getString("KEY_SURNAME", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_last_name, container, false);
        // Binds the views and the save click handler; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mEditTextSurname.setText(initialSurname);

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
        // Dropped so a detached fragment does not hold the activity; saveAction must not run after
        // this.
        listener = null;
    }

    @OnClick(R.id.button_save)
    public void saveAction() {
        final String lastName = mEditTextSurname.getText().toString();
        // Only a zero-length value is rejected; a surname of spaces alone passes.
        if (TextUtils.isEmpty(lastName)) {
            mTextInputSurname.setError(getString(R.string.err_empty_last_name));
        } else {
            listener.saveLastName(lastName);
        }
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_change_last_name);
    }

    /**
     * Host callback that receives the edited last name.
     */
    public interface LastNameListener {
        void saveLastName(String lastName);
    }
}
