/*
 * Hosts the payment reports screen and carries out the view calls of its presenter. On first
 * creation it puts the date-selection fragment into the container. When that fragment reports a
 * range, the dotted dates are converted to ISO and sent to the presenter. The presenter answers
 * through showLoading, hideLoading, showPaymentReports, showEmptyState, showError and the
 * unpaid-bill banner. Results replace the date fragment on the back stack, so going back returns
 * to the date selection.
 */
package com.aldelia.taxofon.ui.payments_reports;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldelia.taxofon.data.model.http.response.payment_reports.ResponsePaymentReports;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DateFormatUtils;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.material.snackbar.Snackbar;
import com.modera.takso.R;

import javax.inject.Inject;

/**
 * Receives date ranges from the fragment as DateSelectionListener and presenter callbacks as
 * PaymentsReportsView.
 */
public class PaymentsReportsActivity extends BaseActivity implements PaymentReportsDateSelectionFragment.DateSelectionListener, PaymentsReportsView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl_container_fragment)
    FrameLayout flContainerFragment;
    /**
     * Filled by getActivityComponent().inject in onCreate, and must be set before attachView is
     * called.
     */
    @Inject
    PaymentsReportsPresenter presenter;
    @BindView(R.id.tv_no_payment_reports)
    TextView tvNoPaymentReports;
    /**
     * Created once in onCreate and cleared in onDestroy. The show and dismiss calls reuse the same
     * dialog instance.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.button_info)
    Button buttonInfo;
    @BindView(R.id.linear_layout_unpaid_Bill)
    LinearLayout linearLayoutUnpaidBill;


    public static Intent createIntent(Context context) {
        return new Intent(context, PaymentsReportsActivity.class);
    }

    /**
     * Hides the unpaid-bill banner in the layout.
     */
    @Override
    public void dismissSnackbar() {
        linearLayoutUnpaidBill.setVisibility(View.GONE);
    }

    /**
     * Instead of a Snackbar, shows the in-layout unpaid-bill banner and points its button at
     * UnpaidActivity. The return value is always null, so callers must not use it as a Snackbar.
     */
    @Override
    public Snackbar showUnpaidSnackbar() {
        buttonInfo.setOnClickListener(v -> {
            startActivity(UnpaidActivity.newIntent(this));
        });
        linearLayoutUnpaidBill.setVisibility(View.VISIBLE);
        return null;
    }


    /**
     * When getSupportActionBar() or setTitle throws, the catch block sets the title on the toolbar
     * directly, using a different string resource.
     */
    void setupToolbar(){
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        mToolbar.setNavigationOnClickListener((v) -> onBackPressed());
        try {
            getSupportActionBar().setTitle(R.string.title_payment_reports);
        } catch (Exception e) {
            mToolbar.setTitle(R.string.action_payment_methods);
        }
    }

    /**
     * The fragment sends dotted dates and the presenter receives ISO dates, the pattern the list
     * fragment later converts back for display.
     */
    @Override
    public void requestReports(String dateFrom, String dateTo) {
        String startDate = DateFormatUtils.convert(dateFrom, DateFormatUtils.DATE_DOT, DateFormatUtils.DATE_ISO);
        String endDate = DateFormatUtils.convert(dateTo, DateFormatUtils.DATE_DOT, DateFormatUtils.DATE_ISO);

        presenter.loadPaymentReports(startDate, endDate);
    }


    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void showEmptyState() {
        tvNoPaymentReports.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * The order matters: views are bound, then the presenter is injected, then the loading dialog
     * exists before attachView, so presenter calls can use both. The date fragment is added only
     * when there is no saved state, because after recreation the fragment manager restores the
     * fragments itself.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_reports);

        ButterKnife.bind(this);


        getActivityComponent().inject(this);

        setupToolbar();


        loadingDialog = DialogFactory.createLoadingDialog(
                getString(R.string.msg_loading), false);

        presenter.attachView(this);

        if (savedInstanceState == null) {

            PaymentReportsDateSelectionFragment fragment = PaymentReportsDateSelectionFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container_fragment, fragment);
            transaction.commit();
        }
    }


    /**
     * Detaches the presenter so that late results do not reach this destroyed activity, then
     * dismisses the loading dialog only if visible and drops it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView();

        if (loadingDialog != null) {
            if (loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }


    /**
     * Shows the dialog created in onCreate without a tag.
     */
    @Override
    public void showLoading() {
        loadingDialog.show(getSupportFragmentManager(), null);
    }


    /**
     * Dismissing with state loss allowed avoids an exception when a result arrives after the
     * activity state was saved. A null dialog, as after onDestroy, is skipped.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }


    /**
     * Replaces whatever fragment is in the container and adds the change to the back stack, so
     * back returns to the date selection. Committing with state loss allowed lets a late result
     * still be shown. The empty-state text is hidden, since a result is now on screen.
     */
    @Override
    public void showPaymentReports(String dateFrom, String dateTo,
                                   ResponsePaymentReports reportsResponse) {
        PaymentReportsListFragment fragment = PaymentReportsListFragment
                .newInstance(dateFrom, dateTo, reportsResponse);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container_fragment, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();

        tvNoPaymentReports.setVisibility(View.GONE);
    }


    /**
     * Shows the throwable's message as a short Toast, using the application context.
     */
    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(getApplicationContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
