/*
 * Lists taxis for a pickup and an optional destination, places an order for the one the user
 * picks, and waits for the driver to accept. onCreate reads the intent extras and sets up the
 * expandable list. It then starts the offer countdown if a positive timeout was passed, and
 * otherwise asks the presenter to load taxis. After that the presenter drives the screen through
 * the TaxiesView callbacks. setSearchId and setPaymentMethods store values that orderTaxi and
 * openOrderScreen use later, and onOrderCreated stores the offer id and starts the countdown. A
 * Handler queues the frames of the cancel-button animation; onDestroy clears that queue and
 * detaches the presenter.
 */
package com.aldelia.taxofon.ui.taxies;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.data.model.http.response.create_order.OrderPrice;
import com.aldelia.taxofon.data.model.http.response.create_order.ResponseDataCreateOrder;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.order.OrderActivity;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.aldelia.taxofon.util.NetworkUtils;
import com.modera.takso.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class TaxiesActivity extends BaseActivity implements TaxiesView {

    /**
     * The step, in milliseconds, between frames of the canceling animation; it is also the divisor
     * that turns a delay into a frame index.
     */
    private static final int DELAY_INTERVAL = 350;
    /**
     * showDistance divides the distance it receives by this value before formatting it.
     */
    private static final double METERS_IN_KM = 1000;

    @Inject
    TaxiesPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.swipe_refresh_no_taxies)
    SwipeRefreshLayout mSwipeRefreshLayoutNoTaxies;

    @BindView(R.id.swipe_refresh_taxies)
    SwipeRefreshLayout mSwipeRefreshLayoutTaxies;

    @BindView(R.id.text_view_pickup)
    TextView mTextViewPickup;

    @BindView(R.id.text_view_distance)
    TextView mTextViewDistance;

    @BindView(R.id.view_distance)
    View mDistanceView;

    @BindView(R.id.text_view_destination)
    TextView mTextViewDestination;

    @BindView(R.id.recycler_view_taxies)
    RecyclerView mRecyclerViewTaxies;

    /**
     * Created empty in onCreate; its contents are replaced through setTaxis.
     */
    ExpandableTaxiAdapter taxiAdapter;

    @Inject
    AnalyticsTracker analytics;

    private LoadingDialog progressDialog;

    private Address2 pickup;
    private Address2 destination;
    /**
     * Only newIntent supplies this flag, so a screen opened with newOfferIntent falls back to
     * false.
     */
    private boolean withFixedPrice = false;
    private ArrayList<SearchFilter> searchFilters;
    private Dialog waitingDialog;
    private CountDownTimer countDownTimer;
    /**
     * Comes from the intent extra (0 if absent) or from onOrderCreated; the cancel button and
     * openOrderScreen read it.
     */
    private int offerId;
    private Taxi selectedTaxi;
    /**
     * Assigned only in showOfferCountdown, so showCancelButton and CancelingTextRunnable depend on
     * the countdown dialog having been shown.
     */
    Button cancelButton;
    /**
     * Stays 0 until the presenter calls setSearchId.
     */
    private int searchId;
    /**
     * Both payment fields are stored only so they can be handed to the order screen.
     */
    private List<PaymentMethod> paymentMethods;
    private PaymentMethod selectedPaymentMethod;

    /**
     * Queues the canceling-animation frames; showCancelButton and onDestroy clear everything it
     * has pending.
     */
    private Handler handler = new Handler();

    /**
     * Builds the intent for a fresh search. It carries no timeout, so onCreate loads taxis at
     * once. searchFilters must be an ArrayList at runtime, because it is cast to one.
     */
    public static Intent newIntent(Context context,
                                   Address2 pickup,
                                   Address2 destination,
                                   List<SearchFilter> searchFilters,
                                   boolean withFixedPrice) {
        Intent intent = new Intent(context, TaxiesActivity.class);
        intent.putExtra("EXTRA_PICKUP", pickup);
        intent.putExtra("EXTRA_DESTINATION", destination);
        intent.putParcelableArrayListExtra("EXTRA_SEARCH_FILTERS", (ArrayList) searchFilters);
        intent.putExtra("EXTRA_WITH_FIXED_PRICE", withFixedPrice);
        return intent;
    }

    /**
     * Builds the intent for an offer already in progress, with the timeout in seconds. A positive
     * timeout makes onCreate show the countdown instead of loading taxis. No filters are sent, so
     * searchFilters will be null.
     */
    public static Intent newOfferIntent(Context context, Address2 pickup, Address2 destination, int timeout,
                                        Taxi taxi,
                                        int offerId) {
        Intent intent = new Intent(context, TaxiesActivity.class);
        intent.putExtra("EXTRA_PICKUP", pickup);
        intent.putExtra("EXTRA_DESTINATION", destination);
        intent.putExtra("EXTRA_TIMEOUT", timeout);
        intent.putExtra("EXTRA_SELECTED_TAXI", taxi);
        intent.putExtra("EXTRA_OFFER_ID", offerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so presenter and analytics are set before anything below uses
        // them.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_taxies);
        ButterKnife.bind(this);

        // The view must be attached before any presenter call below, including loadTaxies and
        // startSocket.
        presenter.attachView(this);

        // The pickup is required, because its address is read without a null check further down;
        // the destination may be null.
        pickup = getIntent().getParcelableExtra("EXTRA_PICKUP");
        destination = getIntent().getParcelableExtra("EXTRA_DESTINATION");
        withFixedPrice = getIntent().getBooleanExtra("EXTRA_WITH_FIXED_PRICE", false);
        int timeOut = getIntent().getIntExtra("EXTRA_TIMEOUT", 0);
        searchFilters = getIntent().getParcelableArrayListExtra("EXTRA_SEARCH_FILTERS");
        selectedTaxi = getIntent().getParcelableExtra("EXTRA_SELECTED_TAXI");
        offerId = getIntent().getIntExtra("EXTRA_OFFER_ID", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        taxiAdapter = new ExpandableTaxiAdapter(this, new ArrayList<>(), analytics);
        mRecyclerViewTaxies.setAdapter(taxiAdapter);
        mRecyclerViewTaxies.setLayoutManager(linearLayoutManager);
        // Only one taxi entry stays expanded at a time
        taxiAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onParentCollapsed(int index) {

            }

            @Override
            public void onParentExpanded(int index) {
                // Every parent other than the one just expanded is collapsed.
                for (int i=0; i<taxiAdapter.getParentList().size(); i++) {
                    if (i != index) taxiAdapter.collapseParent(i);
                }
            }
        });
        // Runs on each taxi the adapter reports as selected, and starts an order for it.
        taxiAdapter.observeSelection().subscribe(selectedTaxi -> {
            analytics.logEvent("Order Taxi");
            // Stored before ordering, because cancelling and openOrderScreen read this field.
            // searchId comes from the presenter through setSearchId.
            this.selectedTaxi = selectedTaxi;
            presenter.orderTaxi(selectedTaxi, pickup, destination, searchFilters, searchId, withFixedPrice);
        });

        mTextViewPickup.setText(pickup.getAddress());
        mTextViewDestination.setVisibility(View.GONE);
        if (destination != null) {
            mTextViewDestination.setVisibility(View.VISIBLE);
            mTextViewDestination.setText(destination.getAddress());
        }

        // For example, newOfferIntent with a timeout of 30 leads to a 30-second countdown dialog
        // and no list load.
        if (timeOut > 0) {
            showOfferCountdown(timeOut);
        } else {
            presenter.loadTaxies(pickup, destination, false, searchFilters, withFixedPrice);
        }

        // Pull-to-refresh passes true as the third argument, while the find button and the dialog
        // callbacks pass false.
        mSwipeRefreshLayoutTaxies.setOnRefreshListener(() -> presenter.loadTaxies(pickup, destination, true, searchFilters, withFixedPrice));

        mSwipeRefreshLayoutNoTaxies.setOnRefreshListener(() -> {
            analytics.logEventWithParameter("Refresh taxi list", "Count", 0);
            presenter.loadTaxies(pickup, destination, true, searchFilters, withFixedPrice);
        });

        setupToolbar();
    }

    /**
     * Starts the socket, then shows a dialog that the back button cannot dismiss. Each second it
     * shows the seconds left; when time runs out it closes the dialog and shows the not-accepted
     * message, whose button reloads the list.
     */
    private void showOfferCountdown(int timeout) {
        presenter.startSocket();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.TaxiOrderDialog);
        dialogBuilder.setView(R.layout.dialog_chronometer);
        dialogBuilder.setCancelable(false);
        waitingDialog = dialogBuilder.create();
        waitingDialog.show();

        // The dialog's views can be looked up only after show(), which is why this comes after the
        // line above.
        cancelButton = waitingDialog.findViewById(R.id.button_cancel_order);
        cancelButton.setOnClickListener(v -> {
            analytics.logEvent("Order Cancel");
            // Reads offerId and selectedTaxi at tap time, so a selectedTaxi still null here would
            // fail.
            presenter.cancelOrder(offerId, selectedTaxi.getId());
        });
        TextView waitingText = waitingDialog.findViewById(R.id.text_view_waiting_for_driver);
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(timeout),
                TimeUnit.SECONDS.toMillis(1)) {

            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so for example 29999 ms left shows as 29.
                waitingText.setText(String.format(getString(R.string.title_offer_timeout),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                waitingDialog.cancel();
                showMessageDialog(getString(R.string.msg_not_accepted));
            }
        }.start();
    }

    @OnClick(R.id.button_find_taxi)
    public void onFindTaxiClick() {
        presenter.loadTaxies(pickup, destination, false, searchFilters, withFixedPrice);
    }

    /**
     * Removing the pending callbacks stops queued animation frames from running after the screen
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
    }

    /**
     * The dialog's button reloads the list; any exception from building or showing the dialog is
     * logged rather than thrown.
     */
    public void showMessageDialog(String msg) {
        try {
            DialogFactory.showErrorDialog(this, msg, (dialogInterface, i) ->
                    presenter.loadTaxies(pickup, destination, false, searchFilters, withFixedPrice)).show();
        } catch (Exception e) {
            Timber.e(e, "Error showing dialog");
        }
    }

    @Override
    public void showNotAccepted() {
        showMessageDialog(getString(R.string.msg_not_accepted));
    }

    /**
     * The calls are posted to each view's queue, and the null checks cover views whose fields have
     * been cleared.
     */
    @Override
    public void hideRefreshing() {
        if (mSwipeRefreshLayoutTaxies != null) {
            mSwipeRefreshLayoutTaxies.post(() -> mSwipeRefreshLayoutTaxies.setRefreshing(false));
        }
        if (mSwipeRefreshLayoutNoTaxies != null) {
            mSwipeRefreshLayoutNoTaxies.post(() -> mSwipeRefreshLayoutNoTaxies.setRefreshing(false));
        }
    }

    /**
     * Tells the case of no network apart from a failure to reach the server.
     */
    @Override
    public void showConnectionError() {
        if (!NetworkUtils.isOnline(this)) {
            DialogFactory.showNoConnectionDialog(this).show();
        } else {
            DialogFactory.showAlertDialog(this, R.string.err_connecting_to_server).show();
        }
    }

    @Override
    public void hideWaitingDialog() {
        if (waitingDialog != null) waitingDialog.cancel();
    }

    @Override
    public void openUnpaidScreen() {
        this.finish();
        startActivity(UnpaidActivity.newIntent(this));
    }

    /**
     * Empties the list and shows the no-taxies layout; the visibility of the taxi list layout is
     * left as it is.
     */
    @Override
    public void showNoTaxies() {
        hideRefreshing();
        taxiAdapter.setTaxis(new ArrayList<>());
        taxiAdapter.notifyDataSetChanged();
        mSwipeRefreshLayoutNoTaxies.setVisibility(View.VISIBLE);
    }

    /**
     * Each call replaces progressDialog, so dismissProgress closes only the most recent dialog.
     */
    @Override
    public void showSearchingProgress() {
        progressDialog = DialogFactory.createLoadingDialog(getString(R.string.ms_searching_for_taxies), false);
        progressDialog.show(getSupportFragmentManager(), null);

    }

    /**
     * Posts 100 frames at 350, 700 and so on up to 35000 ms. For example, n = 1400 gives frame 4,
     * which is 0 mod 4, so the text shows no dots. The animation ends after 35 s unless
     * showCancelButton or onDestroy clears the queue first.
     */
    @Override
    public void startCancelingAnimation() {
        for (int i = DELAY_INTERVAL; i <= DELAY_INTERVAL * 100; i += DELAY_INTERVAL) {
            CancelingTextRunnable r = new CancelingTextRunnable(this, i);
            handler.postDelayed(r, i);
        }
    }

    @Override
    public void showOrderingProgress() {
        progressDialog = DialogFactory.createLoadingDialog(getString(R.string.msg_ordering_taxi), false);
        progressDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showTaxies(List<Taxi> taxies) {
        hideRefreshing();
        mSwipeRefreshLayoutNoTaxies.setVisibility(View.GONE);
        taxiAdapter.setTaxis(taxies);
        taxiAdapter.notifyDataSetChanged();
    }

    /**
     * The timer is null if no countdown has been started.
     */
    @Override
    public void cancelCountdown() {
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void showError(Throwable e) {
        DialogFactory.showAlertDialog(this, e.getMessage()).show();
    }

    @Override
    public void showLoadingError(Throwable throwable) {
        hideRefreshing();
        DialogFactory.showAlertDialog(this, throwable.getMessage()).show();
    }

    /**
     * Restores the normal label and removes every callback still pending on the handler, which
     * ends the animation.
     */
    @Override
    public void showCancelButton() {
        cancelButton.setText(getString(R.string.action_cancel));
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * When offline, the retry button reloads the list; when online, a plain alert with no retry is
     * shown.
     */
    @Override
    public void showConnectionErrorRetry() {
        if (!NetworkUtils.isOnline(this)) {
            DialogFactory.showNoConnectionRetryDialog(this, (dialog, which) ->
                presenter.loadTaxies(pickup, destination, false, searchFilters, withFixedPrice)).show();
        } else {
            DialogFactory.showAlertDialog(this, R.string.err_connecting_to_server).show();
        }
    }

    /**
     * The cancel button reads offerId when tapped, so the id stored here is the offer that gets
     * canceled.
     */
    @Override
    public void onOrderCreated(ResponseDataCreateOrder data) {
        offerId = data.getOfferId();
        showOfferCountdown(data.getOfferTimeout());
    }

    @Override
    public void showOrderError(Throwable e) {
        DialogFactory.showAlertDialog(this, e.getMessage()).show();
    }

    @Override
    public void setSearchId(int id) {
        searchId = id;
    }

    /**
     * Passes the state as ACCEPTED, together with the payment methods from setPaymentMethods (null
     * if that was never called). Finishing afterwards takes this screen off the back stack.
     */
    @Override
    public void openOrderScreen(SocketData data, OrderPrice orderPrice) {
        startActivity(OrderActivity.createIntent(this,
                selectedTaxi, offerId, pickup, destination, OrderState.ACCEPTED, paymentMethods, selectedPaymentMethod, orderPrice));
        finish();
    }

    @Override
    public void showCancelResult(boolean result) {
        Toast.makeText(this, "Order was " + (result ? "canceled" : "not canceled"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike showNotAccepted, this does not catch exceptions thrown while showing the dialog.
     */
    @Override
    public void showNotAcceptedError() {
        DialogFactory.showErrorDialog(this, getString(R.string.msg_not_accepted), (dialog, which) -> presenter.loadTaxies(pickup, destination, false, searchFilters, withFixedPrice))
                .show();
    }

    /**
     * Allowing state loss lets this run after the activity state has been saved without throwing.
     */
    @Override
    public void dismissProgress() {
        if (progressDialog != null) progressDialog.dismissAllowingStateLoss();
    }

    // Cycles the trailing dots of the "canceling order" label on the cancel button
    @SuppressWarnings("WeakerAccess")
    public static class CancelingTextRunnable<T extends TaxiesActivity> implements Runnable {

        /**
         * A weak reference, so queued frames do not keep a destroyed activity in memory.
         */
        private WeakReference<T> activityRef;

        /**
         * The delay of this frame in ms, which also gives its frame index.
         */
        private int n;

        public CancelingTextRunnable(T activity, int n) {
            this.activityRef = new WeakReference<>(activity);
            this.n = n;
        }

        @Override
        public void run() {
            // Null once the activity has been garbage-collected, in which case the frame does
            // nothing.
            T activityRef = this.activityRef.get();
            if (activityRef != null) {
                // The frame index is n / DELAY_INTERVAL, and its value mod 4 sets zero to three
                // trailing dots.
                if (n / DELAY_INTERVAL % 4 == 0) {
                    activityRef.cancelButton.setText(activityRef.getString(R.string.title_canceling_order));
                } else if (n / DELAY_INTERVAL % 4 == 1) {
                    activityRef.cancelButton.setText(activityRef.getString(R.string.title_canceling_order) + ".");
                } else if (n / DELAY_INTERVAL % 4 == 2) {
                    activityRef.cancelButton.setText(activityRef.getString(R.string.title_canceling_order) + "..");
                } else if (n / DELAY_INTERVAL % 4 == 3) {
                    activityRef.cancelButton.setText(activityRef.getString(R.string.title_canceling_order) + "...");
                }
            }
        }
    }

    /**
     * The navigation icon acts as back; the title goes on the support action bar if there is one,
     * and on the toolbar otherwise.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_taxies);
        } else {
            mToolbar.setTitle(R.string.title_taxies);
        }
    }

    /**
     * For example, a distance of 2500 becomes 2.5 in the formatted text.
     */
    @Override
    public void showDistance(double distance) {
        mDistanceView.setVisibility(View.VISIBLE);
        mTextViewDistance.setText(String.format(getString(R.string.title_distance), distance / METERS_IN_KM));
    }

    @Override
    public void setPaymentMethods(List<com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod> paymentMethods, PaymentMethod selectedPaymentMethod) {
        this.paymentMethods = paymentMethods;
        this.selectedPaymentMethod = selectedPaymentMethod;
    }
}
