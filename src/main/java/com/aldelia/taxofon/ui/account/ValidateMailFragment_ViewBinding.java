/*
 * Connects a ValidateMailFragment to its layout. The constructor looks up seven view fields and
 * installs three click handlers, which call sendMailAgainAction, changeMailAction and
 * recheckValdiation. unbind nulls the fields, removes the three listeners and may run only once,
 * so the fragment calls it from onDestroyView.
 */
package com.aldelia.taxofon.ui.account;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.modera.takso.R;

/**
 * Implementation of {@link butterknife.Unbinder} for
 * {@link ValidateMailFragment}.
 *
 */
public class ValidateMailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, and used to detect a repeated unbind.
     */
    private ValidateMailFragment target;

    /**
     * These three views are kept only so unbind can remove the listeners installed on them.
     */
    private View viewSendEmailAgain;
    private View viewNewEmail;
    private View viewRecheckValidation;

    public ValidateMailFragment_ViewBinding(final ValidateMailFragment target, View source) {
        this.target = target;

        // Each required lookup throws at bind time if the id is missing or the view is of another
        // type.
        target.mLlContainerValidatedEmail = Utils.findRequiredViewAsType(source, R.id.ll_container_validated_email, "field 'mLlContainerValidatedEmail'", LinearLayout.class);
        target.mLlContainerNotValidatedEmail = Utils.findRequiredViewAsType(source, R.id.ll_container_not_validated_email, "field 'mLlContainerNotValidatedEmail'", LinearLayout.class);
        target.mTextViewMsgEmailChange = Utils.findRequiredViewAsType(source, R.id.text_view_msg_email_change, "field 'mTextViewMsgEmailChange'", AppCompatTextView.class);
        target.mTextViewErrorEmail = Utils.findRequiredViewAsType(source, R.id.text_view_error_email, "field 'mTextViewErrorEmail'", AppCompatTextView.class);
        // This view is both a bound field and a click target, so it is looked up once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.text_view_send_email_again, "field 'mTextViewSendEmailAgain' and method 'sendMailAgainAction'");
        target.mTextViewSendEmailAgain = Utils.castView(view, R.id.text_view_send_email_again, "field 'mTextViewSendEmailAgain'", AppCompatTextView.class);
        viewSendEmailAgain = view;
        // The debouncing listener ignores rapid repeat taps, which keeps one tap from triggering
        // two resend requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendMailAgainAction();
            }
        });
        target.mTextViewOldEmail = Utils.findRequiredViewAsType(source, R.id.text_view_old_email, "field 'mTextViewOldEmail'", AppCompatTextView.class);
        // The same local variable is reused for each clickable view, while the saved copies keep
        // each view for unbind.
        view = Utils.findRequiredView(source, R.id.text_view_new_email, "field 'mTextViewNewEmail' and method 'changeMailAction'");
        target.mTextViewNewEmail = Utils.castView(view, R.id.text_view_new_email, "field 'mTextViewNewEmail'", AppCompatTextView.class);
        viewNewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeMailAction();
            }
        });
        // The recheck button has a click handler but no field, so it is only located here and
        // never stored on the fragment.
        view = Utils.findRequiredView(source, R.id.button_recheck_validation, "method 'recheckValdiation'");
        viewRecheckValidation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recheckValdiation();
            }
        });
    }

    @Override
    public void unbind() {
        ValidateMailFragment target = this.target;
        // Rejects a second unbind instead of nulling already-cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainerValidatedEmail = null;
        target.mLlContainerNotValidatedEmail = null;
        target.mTextViewMsgEmailChange = null;
        target.mTextViewErrorEmail = null;
        target.mTextViewSendEmailAgain = null;
        target.mTextViewOldEmail = null;
        target.mTextViewNewEmail = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // anonymous classes.
        viewSendEmailAgain.setOnClickListener(null);
        viewSendEmailAgain = null;
        viewNewEmail.setOnClickListener(null);
        viewNewEmail = null;
        viewRecheckValidation.setOnClickListener(null);
        viewRecheckValidation = null;
    }
}
