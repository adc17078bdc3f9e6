/*
 * Each screen extends this class. getActivityComponent builds its component lazily, once. onResume
 * subscribes to ErrorBus and checks the data manager for an unpaid bill, and onPause drops the
 * ErrorBus subscription, so errors show only between those two calls.
 */
package com.aldelia.taxofon.ui.base;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.aldelia.taxofon.TaxofonApplication;
import com.aldelia.taxofon.data.network.ApiError;
import com.aldelia.taxofon.injection.ActivityComponent;
import com.aldelia.taxofon.injection.module.ActivityModule;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.util.DialogFactory;
import com.aldelia.taxofon.util.ErrorBus;
import com.google.android.material.snackbar.Snackbar;
import com.modera.takso.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Every screen's base: its activity component, the loading dialog, the unpaid-bill check on
 * resume, and the server errors ErrorBus carries, shown while the screen is in front.
 */
public class BaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;
    private boolean statusCheckEnabled = true;
    private Subscription errorSubscription;
    private Snackbar unpaidSnackbar;
    private android.app.Dialog progressDialog;
    private String screenName;

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            // Built on the first call and cached, so every inject from this activity uses one
            // component, whose module holds this activity.
            activityComponent = ((TaxofonApplication) getApplication()).getComponent()
                    .newActivityComponent(new ActivityModule(this));
        }
        return activityComponent;
    }

    public void setStatusCheckEnabled(boolean statusCheckEnabled) {
        this.statusCheckEnabled = statusCheckEnabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh subscription is made on each resume and onPause ends it, so errors posted while
        // the screen is paused are not shown here. Dialogs are shown on the main thread, whatever
        // thread posted the error.
        errorSubscription = ErrorBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showServerError);
        // When setStatusCheckEnabled(false) was called, both branches are skipped and any snackbar
        // already shown stays as it is.
        if (statusCheckEnabled) {
            if (((TaxofonApplication) getApplication()).dataManager().hasUnpaidBill()) {
                showUnpaidSnackbar();
            } else {
                dismissSnackbar();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (errorSubscription != null) {
            errorSubscription.unsubscribe();
        }
    }

    private void showServerError(ApiError error) {
        // Errors with no message, and errors arriving while the activity is finishing, are dropped
        // without a dialog.
        if (!isFinishing() && !TextUtils.isEmpty(error.errorMessage)) {
            DialogFactory.showAlertDialog(this, error.errorMessage).show();
        }
    }

    public void showProgress() {
        // Created once and reused; it is not cancelable, so only hideProgress closes it.
        if (progressDialog == null) {
            progressDialog = new android.app.ProgressDialog(this);
            ((android.app.ProgressDialog) progressDialog).setMessage(getString(R.string.msg_loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The user has an unpaid bill: says so until dismissSnackbar. Screens with their own unpaid
     * banner override both.
     */
    public Snackbar showUnpaidSnackbar() {
        View content = findViewById(android.R.id.content);
        // Shown only once: while unpaidSnackbar is non-null, later calls return that same
        // snackbar. With no content view and no snackbar yet, this returns null.
        if (unpaidSnackbar == null && content != null) {
            unpaidSnackbar = Snackbar.make(content, R.string.label_unpaid_bill, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.title_unpaid_bill, v -> startActivity(UnpaidActivity.newIntent(this)));
            unpaidSnackbar.show();
        }
        return unpaidSnackbar;
    }

    public void dismissSnackbar() {
        if (unpaidSnackbar != null) {
            unpaidSnackbar.dismiss();
            // Cleared so the next showUnpaidSnackbar builds and shows a new one.
            unpaidSnackbar = null;
        }
    }
}
