/*
 * Lets the user edit their first name, prefilled from the value given to newInstance. Each edit
 * clears the field's error. saveAction either flags an empty field or passes the name to the
 * host's FirstNameListener, which the host activity must implement. Lifecycle steps are logged
 * under TAG.
 */
package com.aldelia.taxofon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.aldelia.taxofon.ui.base.BaseFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangeFirstNameFragment extends BaseFragment {

    private static final String TAG = ChangeFirstNameFragment.class.getSimpleName();

    private FirstNameListener listener;

    @BindView(R.id.text_input_name)
    TextInputLayout mTextInputName;

    @BindView(R.id.edit_text_name)
    TextInputEditText mEditTextName;

    /**
     * Name from the arguments; a missing key gives the empty string, while a fragment with no
     * arguments leaves it null.
     */
    private String initialName;
    Unbinder unbinder;

    public static ChangeFirstNameFragment newInstance(String name) {
        ChangeFirstNameFragment fragment = new ChangeFirstNameFragment();
        Bundle args = new Bundle();
        args.putString("KEY_NAME", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach: ");
        if (context instanceof FirstNameListener) {
            listener = (FirstNameListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        if (getArguments() != null) {
            initialName = getArguments().getString("KEY_NAME", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_change_first_name, container, false);
        // Binds the views and attaches the text watcher and click handler; onDestroyView releases
        // them through the kept Unbinder.
        unbinder = ButterKnife.bind(this, view);
        mEditTextName.setText(initialName);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        Log.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        Log.i(TAG, "onDetach: ");
    }

    /**
     * Runs on every text change through the binding's watcher, so an error from a failed save
     * disappears as soon as the user types.
     */
    @OnTextChanged(R.id.edit_text_name)
    public void nameChanged() {
        mTextInputName.setError(null);
    }

    @OnClick(R.id.button_save)
    public void saveAction() {
        final String name = mEditTextName.getText().toString();
        // TextUtils.isEmpty checks only the length, so a name made only of spaces is passed to the
        // listener unchanged.
        if (TextUtils.isEmpty(name)) {
            mTextInputName.setError(getString(R.string.err_empty_name));
        } else {
            listener.saveFirstName(name);
        }
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_change_first_name);
    }

    /**
     * Implemented by the host activity to receive the edited first name.
     */
    public interface FirstNameListener {
        void saveFirstName(String firstName);
    }
}
