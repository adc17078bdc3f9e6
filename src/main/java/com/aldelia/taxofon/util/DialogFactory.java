/*
 * Builds the app's alert dialogs with AlertDialog.Builder, and the loading dialog as a
 * LoadingDialog fragment that the caller adds itself. The methods named show... also only create.
 * Error dialogs share the error title and an OK button, and the no-connection dialogs share their
 * own title and message.
 */
package com.aldelia.taxofon.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.modera.takso.R;

/**
 * The app's dialogs. All but the loading dialog come back unshown: callers call show().
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static LoadingDialog createLoadingDialog(String message, boolean cancelable) {
        return LoadingDialog.newInstance(message, cancelable);
    }

    /**
     * A null listener on the positive button still lets the button close the dialog, with nothing
     * else run.
     */
    public static AlertDialog showAlertDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_error)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .create();
    }

    /**
     * Resolves the string resource through the context, then builds the same titled error dialog.
     */
    public static Dialog showAlertDialog(Context context, int messageResId) {
        return showAlertDialog(context, context.getString(messageResId));
    }

    /**
     * The same OK-only dialog as the error one, but without a title.
     */
    public static AlertDialog showOkDialog(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .create();
    }

    /**
     * Delegates to showAlertDialog, so this simple dialog also carries the error title.
     */
    public static Dialog createSimpleDialog(Context context, String message) {
        return showAlertDialog(context, message);
    }

    /**
     * Each listener runs when its button is pressed, and the dialog then closes; a null listener
     * only closes it.
     */
    public static Dialog createConfirmDialog(Context context, String message,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, positiveListener)
                .setNegativeButton(R.string.action_cancel, negativeListener)
                .create();
    }

    /**
     * Not cancelable, so the back key and taps outside do not close it; only OK does, after the
     * listener runs.
     */
    public static Dialog showErrorDialog(Context context, String message,
                                         DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_error)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_action_ok, listener)
                .setCancelable(false)
                .create();
    }

    public static Dialog showNoConnectionDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_no_connection)
                .setMessage(R.string.err_connecting_to_server)
                .setPositiveButton(R.string.dialog_action_ok, null)
                .create();
    }

    /**
     * Also not cancelable: Retry calls the given listener, and Cancel just closes the dialog.
     */
    public static Dialog showNoConnectionRetryDialog(Context context,
                                                     DialogInterface.OnClickListener retryListener) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_no_connection)
                .setMessage(R.string.err_connecting_to_server)
                .setPositiveButton(R.string.action_retry, retryListener)
                .setNegativeButton(R.string.action_cancel, null)
                .setCancelable(false)
                .create();
    }
}
