/*
 * Wraps an indeterminate ProgressDialog in a DialogFragment so it survives configuration changes:
 * newInstance stores the message and cancel flag as fragment arguments, and onCreateDialog reads
 * them back each time the dialog is built.
 */
package com.aldelia.taxofon.ui.views.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * An indeterminate progress dialog with a message.
 */
public class LoadingDialog extends DialogFragment {

    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_CANCELABLE = "arg_cancelable";

    public static LoadingDialog newInstance(String message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        dialog.setMessage(getArguments().getString(ARG_MESSAGE));
        // Cancelability is set on the fragment, which applies it to the dialog it shows, rather
        // than on the ProgressDialog itself.
        setCancelable(getArguments().getBoolean(ARG_CANCELABLE));
        return dialog;
    }
}
