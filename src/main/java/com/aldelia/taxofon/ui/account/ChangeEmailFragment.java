/*
 * Lets the user edit the account email address, starting from the profile passed in through the
 * arguments. newInstance stores the profile, onCreate reads it back, and onCreateView fills the
 * field with the pending new address if there is one, else the current one. A text watcher keeps
 * the save button and the field error in step with the input. saveAction then either hands the
 * address to the host's EmailChangeListener or, for an empty field or a return to the current
 * address, asks in a dialog whether to revert. The host activity must implement
 * EmailChangeListener or attaching fails.
 */
package com.aldelia.taxofon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseProfile;
import com.aldelia.taxofon.data.model.http.response.profile_update.Username;
import com.aldelia.taxofon.ui.base.BaseFragment;
import com.aldelia.taxofon.util.SpannableTextBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.modera.takso.R;

public class ChangeEmailFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; saveAction and the dialog call it,
     * so they must only run while the fragment is attached.
     */
    private EmailChangeListener listener;

    @BindView(R.id.edit_text_email)
    AppCompatEditText mEditTextEmail;

    @BindView(R.id.input_layout_email)
    TextInputLayout mInputLayoutEmail;

    @BindView(R.id.button_save)
    Button mButtonSave;

    @BindView(R.id.msg_change_email)
    AppCompatTextView mMsgChangeEmail;

    /**
     * Profile read from the arguments; it stays null if the fragment was built without arguments,
     * and onCreateView reads it without a check, so create the fragment through newInstance.
     */
    private ResponseProfile response;
    Unbinder unbinder;

    /**
     * Stores the profile under the same key that onCreate reads back.
     */
    public static ChangeEmailFragment newInstance(ResponseProfile profileResponse) {
        ChangeEmailFragment fragment = new ChangeEmailFragment();
        Bundle args = new Bundle();
        args.putParcelable("response_profile_update", profileResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EmailChangeListener) {
            listener = (EmailChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            response = getArguments().getParcelable("response_profile_update");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_email, container, false);
        // Fills the bound view fields and the save click handler; the Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        // A pending new username takes precedence over the current one
        String email;
        if (response.getNewUsername() != null) {
            email = response.getNewUsername().getEmail();
        } else {
            email = response.getUsername().getEmail();
        }
        mEditTextEmail.setText(email);
        // The watcher is added after setText, so the prefilled address is not checked itself; the
        // button keeps its layout state until the first edit.
        final String initialEmail = email;
        mEditTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newEmail = s.toString().trim();
                if (TextUtils.isEmpty(newEmail)) {
                    mButtonSave.setEnabled(true);
                    mInputLayoutEmail.setError(null);
                } else {
                    if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches() ||
                            newEmail.equalsIgnoreCase(initialEmail)) {
                        mButtonSave.setEnabled(false);
                        mInputLayoutEmail.setError(getString(R.string.err_email_not_correct));
                    } else {
                        mButtonSave.setEnabled(true);
                        mInputLayoutEmail.setError(null);
                    }
                }
            }
        });

        Username username;
        if (response.getNewUsername() != null) {
            username = response.getNewUsername();
        } else {
            username = response.getUsername();
        }
        // The message with the highlighted address is shown only when the chosen username needs no
        // verification; otherwise it is hidden.
        if (!username.isEmailVerificationNeeded()) {
            SpannableTextBuilder builder = new SpannableTextBuilder();
            builder.appendWord(getString(R.string.msg_change_email));
            builder.append(username.getEmail(), new ForegroundColorSpan(
                            ContextCompat.getColor(getContext(), R.color.taxofon_yellow)),
                    new RelativeSizeSpan(1.0f));
            mMsgChangeEmail.setText(builder.toSpannable());
            mMsgChangeEmail.setVisibility(View.VISIBLE);
        } else {
            mMsgChangeEmail.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the click listener; bind must already have run in
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.button_save)
    public void saveAction() {
        final String email = mEditTextEmail.getText().toString();
        // Empty input, or the current address while a change is pending, asks to revert instead
        if (TextUtils.isEmpty(email) ||
                (response.getNewUsername() != null &&
                        email.equalsIgnoreCase(response.getUsername().getEmail()))) {
            showRevertConfirmDialog();
        } else {
            // The field text is passed as typed, untrimmed, together with the whole profile.
            listener.saveEmail(response, email);
        }
    }

    @Override
    public String getScreenName() {
        return getString(R.string.title_change_email);
    }

    /**
     * The dialog must be answered, since setCancelable(false) blocks back and outside taps. Yes
     * passes the pending address to revertEmail only when a change is pending; with none, as when
     * the field is emptied on a profile with no pending change, Yes just closes the dialog.
     */
    public void showRevertConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity(),
                R.style.MyAlertDialogStyle);

        builder.setTitle("");
        builder.setMessage(getString(R.string.dialog_message_revert_old_validated_email));
        builder.setNegativeButton(getString(R.string.dialog_action_no), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(getString(R.string.dialog_action_yes), (dialog, which) -> {
            if (response.getNewUsername() != null) {
                listener.revertEmail(response.getNewUsername().getEmail());
            }
            dialog.dismiss();
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Implemented by the host activity: saveEmail receives the profile and the typed address, and
     * revertEmail receives the pending address to undo.
     */
    public interface EmailChangeListener {
        void saveEmail(ResponseProfile profile, String email);

        void revertEmail(String oldEmail);
    }
}
