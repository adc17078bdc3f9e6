/*
 * Shows whether an e-mail change is awaiting validation, and forwards the user's actions to the
 * host activity. The response profile passed to newInstance is read back in onCreate. onCreateView
 * then chooses between two layouts: a pending change that shows the old and new addresses, or an
 * error state that shows only the current address. The clicks for change, recheck and resend are
 * delegated to a ValidateMailListener, which the host must implement. The host also calls
 * onValidationChecked to close the screen once no validation is needed.
 */
package com.aldelia.taxofon.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.modera.takso.R;

public class ValidateMailFragment extends BaseFragment {

    /**
     * The key name does not match the stored value. It holds the whole ResponseProfile, not just a
     * user name.
     */
    private static final String KEY_USER_NAME = "response_profile_update";

    @BindView(R.id.ll_container_validated_email)
    LinearLayout mLlContainerValidatedEmail;
    @BindView(R.id.ll_container_not_validated_email)
    LinearLayout mLlContainerNotValidatedEmail;
    @BindView(R.id.text_view_msg_email_change)
    AppCompatTextView mTextViewMsgEmailChange;
    @BindView(R.id.text_view_error_email)
    AppCompatTextView mTextViewErrorEmail;
    @BindView(R.id.text_view_send_email_again)
    AppCompatTextView mTextViewSendEmailAgain;
    @BindView(R.id.text_view_old_email)
    AppCompatTextView mTextViewOldEmail;
    @BindView(R.id.text_view_new_email)
    AppCompatTextView mTextViewNewEmail;
    private ValidateMailListener listener;
    private ResponseProfile profileUpdate;

    Unbinder unbinder;

    public static ValidateMailFragment newInstance(ResponseProfile response){
        ValidateMailFragment validateMailFragment = new ValidateMailFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_USER_NAME, response);
        validateMailFragment.setArguments(args);
        return validateMailFragment;
    }

    // Leaves the screen once the mail no longer needs validating
    public void onValidationChecked(boolean verificationNeeded) {
        if (!verificationNeeded) {
            // Closes the screen through the host activity's back handling rather than a direct
            // fragment transaction.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement the listener, or attaching fails, so the click handlers can use
        // listener without a null check.
        if (context instanceof ValidateMailListener) {
            listener = (ValidateMailListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // profileUpdate stays null without arguments, and onCreateView dereferences it, so the
        // fragment must come from newInstance.
        if (getArguments() != null) {
            profileUpdate = getArguments().getParcelable(KEY_USER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView =  inflater.inflate(R.layout.fragment_validate_mail, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        // A pending change needs both a new username and a non-empty e-mail on it. Any other case
        // falls through to the error state.
        if (profileUpdate.getNewUsername() != null && !TextUtils.isEmpty(profileUpdate.getNewUsername().getEmail())) {
            mTextViewErrorEmail.setVisibility(View.GONE);

            mTextViewMsgEmailChange.setVisibility(View.VISIBLE);
            SpannableTextBuilder builder = new SpannableTextBuilder();
            builder.appendWord(getString(R.string.msg_change_email));
            // Appends the e-mail of the current username in the accent yellow at twice the normal
            // size, after the change message.
            builder.append(profileUpdate.getUsername()
                    .getEmail(), new ForegroundColorSpan(ContextCompat
                    .getColor(getContext(), R.color.taxofon_yellow)), new RelativeSizeSpan(2f));
            // The text view receives the String form of the builder, not the builder itself.
            mTextViewMsgEmailChange.setText(builder.toString());

            mLlContainerValidatedEmail.setVisibility(View.VISIBLE);
            // The old address comes from the current username and the new address from the new
            // username.
            mTextViewOldEmail.setText(profileUpdate.getUsername().getEmail());
            mTextViewNewEmail.setText(profileUpdate.getNewUsername().getEmail());
        } else {
            mTextViewErrorEmail.setVisibility(View.VISIBLE);
            mTextViewMsgEmailChange.setVisibility(View.GONE);
            // In the error state only the current e-mail is shown, in the view that normally holds
            // the new address.
            mTextViewNewEmail.setText(profileUpdate.getUsername().getEmail());
        }

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.text_view_new_email)
    public void changeMailAction(){
        // Tapping the new e-mail text lets the user change the address again.
        listener.changeMail();
    }

    @OnClick(R.id. button_recheck_validation)
    public void recheckValdiation(){listener.recheckValidation();}

    @OnClick(R.id. text_view_send_email_again)
    public void sendMailAgainAction(){

        // Resends to the pending address when there is one, and otherwise to the current username,
        // so the listener never receives null from a profile that has a username.
        Username newUsername = profileUpdate.getNewUsername();
        if(newUsername == null){
            newUsername = profileUpdate.getUsername();
        }
        listener.resendMail(newUsername);
    }
    @Override
    public String getScreenName() {
        return getString(R.string.title_validate_mail);
    }

    public interface ValidateMailListener{

        void resendMail(Username newUsername);
        void recheckValidation();

        void changeMail();
    }
}
