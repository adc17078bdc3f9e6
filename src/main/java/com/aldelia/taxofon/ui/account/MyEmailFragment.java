/*
 * Shows the email from a ResponseProfile given to newInstance. On the change button it hands that
 * same profile to the host activity through EmailChangeListener. The profile travels as a
 * Parcelable argument read in onCreate, so it is present before onCreateView fills the field.
 */
package com.aldelia.taxofon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseProfile;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class MyEmailFragment extends BaseFragment {

    @BindView(R.id.edit_text_email)
    AppCompatEditText mEditTextEmail;
    @BindView(R.id.input_layout_email)
    TextInputLayout mInputLayoutEmail;
    @BindView(R.id.button_change_email)
    Button mButtonChangeEmail;

    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private EmailChangeListener listener;
    private ResponseProfile profileUpdate;
    Unbinder binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement EmailChangeListener makes attaching fail with a
        // RuntimeException.
        if (context instanceof EmailChangeListener) {
            listener = (EmailChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.button_change_email})
    public void changeMailAction() {
        // Passes the profile as it was received, not the text currently in the field.
        listener.requestEmailChange(profileUpdate);
    }

    public static MyEmailFragment newInstance(ResponseProfile profile) {
        MyEmailFragment fragment = new MyEmailFragment();
        Bundle args = new Bundle();
        // The key is shared with onCreate. The profile should be non-null, since onCreateView
        // reads its username's email.
        args.putParcelable("response_profile_update", profile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            profileUpdate = getArguments().getParcelable("response_profile_update");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_email, container, false);
        binding = ButterKnife.bind(this, view);
        // Fills the field each time the view is created from the stored profile, so a recreated
        // view shows the original email again.
        mEditTextEmail.setText(profileUpdate.getUsername().getEmail());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_my_email);
    }

    public interface EmailChangeListener {
        void requestEmailChange(ResponseProfile responseProfile);
    }
}
