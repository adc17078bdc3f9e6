/*
 * Runs the unpaid-bill screen. An injected presenter loads the bill and reports back through the
 * UnpaidView methods, and the activity places one of two fragments in R.id.fragment_container
 * depending on whether the bill is flagged for bank transfer. Taps in those fragments return
 * through their listener interfaces and become presenter calls (pay, request or cancel an
 * invoice), dialogs, or launches of a browser tab or another activity. alertDialog holds the last
 * invoice dialog, currentFragment holds the card-payment fragment, and a trip set by the presenter
 * makes back navigation restart MainActivity. The presenter is attached in onCreate before loading
 * and detached in onDestroy.
 */
package com.aldelia.taxofon.ui.unpaid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.UnpaidBill;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.payment.AddCardWebViewActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.modera.takso.R;

import javax.inject.Inject;

/**
 * UnpaidFragment.onAttach throws unless its host implements OnUnpaidActionListener, so this
 * activity must keep implementing that interface for the fragment to attach.
 */
public class UnpaidActivity extends BaseActivity implements UnpaidView, UnpaidFragment.OnUnpaidActionListener, FailedPaymentFragment.OnFailedPaymentActionListener {

    @Inject
    DataManager dataManager;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Inject
    UnpaidPresenter presenter;

    @Override
    public boolean isRestricted() {
        return false;
    }

    /**
     * Every assignment stores a new UnpaidFragment, and showBillPaid and showUnpaidBill cast it
     * back to that type.
     */
    private Fragment currentFragment;
    /**
     * A new instance replaces this one each time a bank-transfer or failed-payment bill is shown.
     */
    private FailedPaymentFragment failedPaymentFragment;
    private AlertDialog alertDialog;
    private LoadingDialog progressDialog;
    /**
     * Null until the presenter calls setTrip. While it is null, onBackPressed never restarts
     * MainActivity.
     */
    private Trip trip;

    /**
     * The navigation click calls super.onBackPressed, so it bypasses this class's override and its
     * MainActivity restart. When no support action bar is installed, the title is set on the
     * toolbar itself. onBackPressed calls this again to restore the title.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        mToolbar.setNavigationOnClickListener(view -> super.onBackPressed());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_unpaid_bill);
        } else {
            mToolbar.setTitle(R.string.title_unpaid_bill);
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, UnpaidActivity.class);
    }

    @Override
    public void onRequestInvoice() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The dialog shows the user's email as is. onBankTransferRequested instead falls back to
        // the email username when the email is empty.
        showSendInvoiceDialog(dataManager.getUser().getEmail(), false);
    }

    // Removes every fragment currently held by the fragment manager
    public void clearFragments() {
        // All removals go into one transaction. commitAllowingStateLoss lets this run after the
        // activity state has been saved without throwing. Back-stack entries are left untouched.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * "Yes" asks the presenter to cancel the invoice request, and "No" only closes the dialog. The
     * dialog is kept in alertDialog so the invoice flows can dismiss it first.
     */
    public void showCancelInvoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.message_dialog_cancel_request_invoice));
        builder.setTitle(R.string.title_dialog_cancel_request_invoice);
        builder.setNegativeButton(R.string.dialog_action_no, (dialog, which) -> dialog.dismiss());
        // The positive button does not dismiss the dialog explicitly. AlertDialog closes itself
        // after a button click.
        builder.setPositiveButton(R.string.dialog_action_yes, (dialog, which) -> presenter.cancelInvoiceRequest());
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void showPaymentDone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.msg_payment_done));
        builder.setTitle(R.string.title_dialog_request_invoice);
        // Only the OK button finishes the activity. Because the dialog is cancelable, tapping
        // outside closes it and leaves the screen open.
        builder.setNeutralButton(R.string.dialog_action_ok, (dialog, which) -> finish());
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void dismissProgress() {
        // Only the dialog from the latest showProgress call is dismissed. Nothing happens when no
        // progress dialog has been shown yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onReadMore() {
        // The URL comes from a string resource and opens in a Custom Tab with a black toolbar and
        // slide animations for entering and leaving.
        String url = getResources().getString(R.string.action_tos_url);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.taxofon_black));
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    @Override
    public void onAddNewCard() {
        startActivity(AddCardWebViewActivity.createIntent(getApplicationContext()));
    }

    @Override
    public void showBillPaid() {
        // The title changes only when an action bar exists. If the bill went down the
        // bank-transfer path, no UnpaidFragment was created and only the title changes.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_bill_paid);
        }
        if (currentFragment != null) {
            ((UnpaidFragment) currentFragment).showPaidState();
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first. If a back-stack entry still remains, the toolbar is
        // reset and one more entry is popped. With an empty back stack and a trip set,
        // MainActivity starts as a fresh task.
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            setupToolbar();
            getSupportFragmentManager().popBackStack();
        } else {
            if (trip != null) {
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes the existing task's activities,
                // including this one, before MainActivity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView, because the presenter field is filled here.
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_unpaid);
        // Binding must follow setContentView, because the toolbar and container are looked up in
        // that layout and a missing view throws.
        ButterKnife.bind(this);

        // The view is attached before loadUnpaidBills so that results from the load have a view to
        // reach.
        presenter.attachView(this);

        setupToolbar();

        presenter.loadUnpaidBills();

        // After each back-stack change, the title is recomputed from whatever fragment now sits in
        // the container.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateToolbarTitle(getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        setStatusCheckEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onBankTransferRequested() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Uses the email when it is non-empty and the email username otherwise. Whichever is chosen
        // appears in the dialog text, and isSwitched is true on this path.
        final Profile profile = dataManager.getUser();
        final String email = profile.getEmail();
        showSendInvoiceDialog(!TextUtils.isEmpty(email) ? email : profile.getEmailUsername(), true);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangePaymentMethod() {
        // A payment-method change first asks for confirmation. The invoice request is cancelled
        // only if the user answers yes.
        showCancelInvoiceDialog();
    }

    @Override
    public void showUnpaidBill(UnpaidBill unpaidBill) {
        // A bank-transfer bill always gets a fresh FailedPaymentFragment. Otherwise a visible
        // UnpaidFragment is updated in place, and a new one is created when none exists or the
        // existing one is not visible, for example after the failed-payment fragment replaced it.
        if (unpaidBill.getBankTransfer()) {
            failedPaymentFragment = FailedPaymentFragment.newInstance(unpaidBill);
            replaceFragment(failedPaymentFragment);
        } else {
            if (currentFragment != null && currentFragment.isVisible()) {
                ((UnpaidFragment) currentFragment).updateUnpaidBill(unpaidBill);
            } else {
                currentFragment = UnpaidFragment.newInstance(unpaidBill);
                replaceFragment(currentFragment);
            }
        }
    }

    @Override
    public void onPaymentMethodSelected(UnpaidBill unpaidBill, int paymentMethodId) {
        // paymentMethodId is the id of the method the user picked in UnpaidFragment's list.
        presenter.payBill(unpaidBill, paymentMethodId);
    }

    @Override
    public void resetUnpaidBill(UnpaidBill unpaidBill) {
        // After everything is cleared, the stored UnpaidFragment is put back with the bill it
        // already held. The bill passed here is used only when no UnpaidFragment was created
        // before.
        clearFragments();
        if (currentFragment != null) {
            replaceFragment(currentFragment);
        } else {
            currentFragment = UnpaidFragment.newInstance(unpaidBill);
            replaceFragment(currentFragment);
        }
    }

    @Override
    public void showFailedPayment(UnpaidBill unpaidBill) {
        clearFragments();
        failedPaymentFragment = FailedPaymentFragment.newInstance(unpaidBill);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        // This uses add rather than replace; clearFragments has already emptied the container in
        // the step above.
        transaction.add(R.id.fragment_container, failedPaymentFragment);
        transaction.commit();

    }

    /**
     * replace removes whatever is in the container. The transaction is not added to the back
     * stack, so Back does not return to the previous fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public void updateToolbarTitle(Fragment fragment) {
        // The bill title is the default, so a null fragment or any other type also gets it. Only
        // FailedPaymentFragment gets a different label.
        int label = R.string.title_unpaid_bill;
        if (fragment instanceof UnpaidFragment) {
            label = R.string.title_unpaid_bill;
        } else if (fragment instanceof FailedPaymentFragment) {
            label = R.string.action_failed_payment;
        }
        getSupportActionBar().setTitle(label);
    }

    @Override
    public void setTrip(Trip trip) {
        // Storing the trip makes onBackPressed restart MainActivity. The screen then switches to
        // the paid state.
        this.trip = trip;
        showBillPaid();
    }

    /**
     * emailOrUsername only fills the message text. isSwitched reaches requestInvoice unchanged: it is
     * false from onRequestInvoice and true from the bank-transfer path.
     */
    public void showSendInvoiceDialog(String emailOrUsername, boolean isSwitched) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        // The address or username is formatted into the message resource.
        builder.setMessage(getString(R.string.message_dialog_request_invoice, emailOrUsername));
        builder.setTitle(R.string.title_dialog_request_invoice);
        builder.setNegativeButton(R.string.action_cancel, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(R.string.button_action_send_invoice, (dialog, which) -> {
            // The request is sent before the dialog is closed.
            presenter.requestInvoice(isSwitched);
            dialog.dismiss();
        });
        alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public void showProgress(int message) {
        progressDialog = DialogFactory.createLoadingDialog(getString(message), false);
        // The dialog is shown through the fragment manager with no tag.
        progressDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showError(ApiException exception) {
        // TextUtils.isEmpty covers both a null and an empty message, and in either case a fixed
        // resource string is shown instead.
        String message = !TextUtils.isEmpty(exception.getMessage()) ?
                exception.getMessage() :
                getResources().getString(R.string.error_message_empty_array);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        // The dialog is not cancelable, so only OK closes it. It is not stored in alertDialog, so
        // the invoice flows do not dismiss it.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

}
