/*
 * Shows a live taxi order. It puts the pickup, destination and car on a map, shows the driver's
 * arrival countdown, car plate, company and payment choice, and lets the client call the driver,
 * cancel, or change payment. Order data comes from intent extras read in onCreate and from
 * showOrderDetails, and both pass through refreshUi. refreshUi rebuilds the payment options, price
 * label and countdown, then asks for the map; onMapReady subscribes the presenter to the socket
 * and draws the markers. Car updates then go through moveMapCamera, which resizes the car icon for
 * the zoom level and refits the camera toward the next target.
 */
package com.aldelia.taxofon.ui.order;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.http.response.create_order.OrderPrice;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.http.response.rating_feedback.FeedbackFilter;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity;
import com.aldelia.taxofon.ui.ride_summary.RideSummaryActivity;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.BitmapUtils;
import com.aldelia.taxofon.util.DialogFactory;
import com.aldelia.taxofon.util.Marker2;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class OrderActivity extends BaseActivity implements OrderView, OnMapReadyCallback {

    /**
     * These keys are shared by createIntent, which writes the extras, and onCreate, which reads
     * them back, so both must use the same constants.
     */
    private static final String EXTRA_TAXI = "extra_taxi";
    private static final String EXTRA_OFFER_ID = "extra_offer_id";
    private static final String EXTRA_OFFER_PRICE = "extra_offer_price";
    private static final String EXTRA_PICKUP = "extra_pickup";
    private static final String EXTRA_DESTINATION = "extra_destination";
    private static final String EXTRA_STATE = "extra_state";
    private static final String EXTRA_PAYMENT_METHODS = "extra_payment_methods";
    private static final String EXTRA_CONFIRMED_PAYMENT_METHOD = "extra_confirmed_payment_method";
    /**
     * onActivityResult matches this code to recognise the result coming back from
     * PaymentMethodActivity.
     */
    private static final int REQUEST_CODE_CHOOSE_PAYMENT_METHOD = 14;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.image_view_taxi_company_logo)
    ImageView mImageViewTaxiCompanyLogo;
    @BindView(R.id.text_view_taxi_arriving)
    AppCompatTextView mTextViewTaxiArriving;
    @BindView(R.id.text_view_car_number)
    TextView mTextViewCarNumber;
    @BindView(R.id.text_view_time_to_client)
    AppCompatTextView mTextViewMessageForClient;
    @BindView(R.id.text_view_no_internet)
    TextView mTextViewNoInternet;
    @BindView(R.id.button_settings)
    Button mButtonSettings;
    @BindView(R.id.tv_fixed_price)
    TextView mTextViewFixedPrice;
    @BindView(R.id.text_view_payment_options_title)
    TextView mTextViewPaymentOptionsTitle;
    @BindView(R.id.image_view_payment_icon)
    ImageView mImageViewPaymentIcon;
    @BindView(R.id.text_view_payment_options)
    TextView mTextViewPaymentOption;
    @BindView(R.id.button_change_payment_method)
    Button mButtonChangePaymentMethod;
    @BindView(R.id.background_payment_method)
    View mBackgroundPaymentMethods;
    @BindView(R.id.button_call_driver)
    Button mButtonCallDriver;
    @BindView(R.id.button_cancel_order)
    Button mButtonCancelOrder;

    @Inject
    OrderPresenter presenter;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    LoadingDialog loadingDialog;

    private SupportMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Last car position accepted by moveMarker; updates closer than 30 m to it are dropped. It
     * stays null until the first update.
     */
    private Location lastCarLocation;
    private CountDownTimer arrivalTimer;
    /**
     * Controls both the cancel button's visibility and whether a back press opens the cancel
     * dialog; setOrderCancelable sets it.
     */
    private boolean cancelable = true;
    /**
     * Pin size from the last updateMarkers run, compared to decide whether the pickup and
     * destination markers need rebuilding. Both start at 0, so the first call normally draws them.
     */
    private int pinWidth;
    private int pinHeight;

    private Taxi taxi;
    /**
     * Order id used for cancelling, confirming payment and matching offerPrice; it is 0 when the
     * extra is missing.
     */
    private int offerId;
    private OrderPrice offerPrice;
    private Address2 pickup;
    private Address2 destination;
    private OrderState state;
    private PaymentMethod confirmedPaymentMethod;
    private LatLngBounds bounds;
    /**
     * Options shown in the payment picker. They are rebuilt from paymentMethods on every refreshUi
     * and can grow in onActivityResult.
     */
    private List<MutableOption> paymentOptions;
    /**
     * Camera zoom that updateMarkers and placeCarMarker use both as a table index and as a size
     * multiplier.
     */
    private float zoom;
    private Marker pickupMarker;
    private Marker destinationMarker;
    private Marker carMarker;
    /**
     * Option currently shown as chosen; onActivityResult compares against it so the same method is
     * not confirmed twice.
     */
    private MutableOption selectedOption;
    private List<PaymentMethod> paymentMethods;
    /**
     * Pixel size of the current car icon, compared in placeCarMarker so the marker is only rebuilt
     * when a zoom change alters its size.
     */
    private int carIconWidth;
    private int carIconHeight;

    /**
     * updateMarkers indexes pinScales by zoom modulo 4, and placeCarMarker indexes carScales by
     * whole zoom minus 1.
     */
    float[] pinScales;
    float[] carScales = new float[20];

    // Marker scale factors, looked up by the current zoom level
    {
        float minScale = 1.2F;
        // A step of 0.2 spreads the 20 car scales evenly from 1.2 at index 0 to 5.0 at index 19;
        // index 14, for example, is about 4.0.
        float step = 3.8F / 19;
        for (int i = 0; i < carScales.length; i++) {
            carScales[i] = minScale + i * step;
        }

        // Zoom 15 gives 15 % 4 = 3, so the scale is 5.75.
        pinScales = new float[]{5.0F, 5.25F, 5.5F, 5.75F, 6.0F};
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        // Injection comes first, because presenter, analytics and loadingDialog are null until
        // this call.
        getActivityComponent().inject(this);

        // Views must be bound before setupToolbar and refreshUi touch them.
        ButterKnife.bind(this);

        // The view is attached before refreshUi, which ends by calling presenter.showTaxiInfo.
        presenter.attachView(this);

        setupToolbar();

        // Missing parcelable extras read as null and a missing order id reads as 0. refreshUi
        // dereferences taxi and its driver straight away, so EXTRA_TAXI has to be present.
        taxi = getIntent().getParcelableExtra(EXTRA_TAXI);
        offerId = getIntent().getIntExtra(EXTRA_OFFER_ID, 0);
        offerPrice = getIntent().getParcelableExtra(EXTRA_OFFER_PRICE);
        pickup = getIntent().getParcelableExtra(EXTRA_PICKUP);
        destination = getIntent().getParcelableExtra(EXTRA_DESTINATION);
        state = (OrderState) getIntent().getSerializableExtra(EXTRA_STATE);
        paymentMethods = getIntent().getParcelableArrayListExtra(EXTRA_PAYMENT_METHODS);
        confirmedPaymentMethod = getIntent().getParcelableExtra(EXTRA_CONFIRMED_PAYMENT_METHOD);

        refreshUi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Redraws from the fields already held; this method does not read the new intent's extras.
        refreshUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so later ticks do not reach views of a destroyed activity.
        if (arrivalTimer != null) {
            arrivalTimer.cancel();
        }

        // Detached last, after the timer is stopped.
        presenter.detachView();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(R.string.title_order);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The socket subscription starts only once a map exists. refreshUi calls getMapAsync on
        // every run, so this whole setup, including the subscription, repeats after each refresh.
        presenter.subscribeToSocket();
        OrderActivity.this.map = map;

        // A maximum zoom of 19 keeps (int) zoom - 1 at 18 or below, inside the 20 entries of
        // carScales.
        this.map.setMaxZoomPreference(19);
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.getUiSettings().setTiltGesturesEnabled(false);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);

        // The camera is fitted around the pickup and the taxi's starting point without animation,
        // and the zoom that results sets the first marker sizes.
        LatLng taxiPosition = new LatLng(taxi.getPosition().getLatitude(), taxi.getPosition().getLongitude());
        LatLng pickupPosition = new LatLng(pickup.getLatitude(), pickup.getLongitude());
        fitBounds(pickupPosition, taxiPosition, false);
        zoom = OrderActivity.this.map.getCameraPosition().zoom;

        // Pins are drawn first, then the car at its starting position with no rotation.
        updateMarkers();
        placeCarMarker(taxiPosition, 0);

        // The listener reads the zoom on every camera move and rescales the markers whenever it
        // differs from the zoom captured when the listener was created.
        OrderActivity.this.map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            float previousZoom = OrderActivity.this.map.getCameraPosition().zoom;

            @Override
            public void onCameraMove() {
                float zoom = OrderActivity.this.map.getCameraPosition().zoom;

                if (previousZoom != zoom) {
                    onZoomChanged(zoom);
                }
            }
        });
    }

    /**
     * Rebuilds the car marker at its current position and rotation, then the pins. Each step
     * returns early if the new zoom gives the same pixel size.
     */
    private void onZoomChanged(float zoom) {
        OrderActivity.this.zoom = zoom;
        placeCarMarker(carMarker.getPosition(), carMarker.getRotation());
        updateMarkers();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks from the payment screen are handled; a cancelled picker leaves
        // everything as it was.
        if (requestCode == REQUEST_CODE_CHOOSE_PAYMENT_METHOD && resultCode == RESULT_OK) {
            MutableOption option = data.getParcelableExtra("extra_selected_option");
            if (option != null) {
                // Picking the option already shown does nothing, so the presenter is not asked to
                // confirm the same method again.
                if (selectedOption == null || !selectedOption.value.contentEquals(option.value)) {
                    selectedOption = option;
                    // Options built by toPaymentOption carry the payment method id as text in
                    // value, so parseInt gets the id back for the confirmation.
                    presenter.confirmPayment(offerId, Integer.parseInt(option.value));
                    mTextViewPaymentOption.setText(option.title);
                    Glide.with(this)
                                          .load(option.iconUrl)
                                          .into(mImageViewPaymentIcon);

                    // Clears every option's selected flag, then copies the returned flag onto the
                    // option whose value, icon and title all match. If no option matches, the
                    // returned option is appended to the list.
                    boolean exists = false;
                    for (MutableOption paymentOption : paymentOptions) {
                        paymentOption.selected = false;

                        if (((paymentOption.value == null && option.value == null) || paymentOption.value.equals(option.value)) &&
                                ((paymentOption.iconUrl == null && option.iconUrl == null) || paymentOption.iconUrl.equals(option.iconUrl)) &&
                                ((paymentOption.title == null && option.title == null) || paymentOption.title.equals(option.title))) {

                            exists = true;
                            paymentOption.selected = option.selected;
                        }
                    }

                    if (!exists) {
                        paymentOptions.add(option);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves this screen directly. It opens the cancel dialog when the order is
        // cancelable and does nothing otherwise.
        confirmCancelOrder();
    }

    @OnClick(R.id.button_settings)
    public void onSettingsClick() {
        // Opens the system wireless settings from the button that showConnectionError reveals;
        // FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
        Intent intentSettings = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intentSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentSettings);
    }

    private void callDriver() {
        // Spaces are removed before the number is put into a tel: URI, so "12 34 56" becomes
        // "tel:123456".
        String phone = "tel:" + taxi.getDriver()
                                    .getPhoneNumber()
                                    .replace(" ", "")
                                    .trim();
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // If no app handles it, the number is shown in a toast and the error is logged.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(phone));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, phone, Toast.LENGTH_SHORT)
                 .show();
            Timber.e(ex, "cant make call");
        }
    }

    private void confirmCancelOrder() {
        // cancelable is set by setOrderCancelable. While it is false, the cancel request is
        // ignored.
        if (cancelable) {
            // Confirming with yes asks the presenter to cancel this order for this taxi; no closes
            // the dialog and does nothing else.
            new AlertDialog.Builder(this, R.style.MyAlertDialogStyle).setMessage(R.string.msg_canceling_order)
                                                                .setPositiveButton(R.string.dialog_action_yes, (dialogInterface, i) -> {
                                                                    presenter.cancelOrder(offerId, taxi.getId());
                                                                })
                                                                .setNegativeButton(R.string.dialog_action_no, null)
                                                                .show();
        }
    }

    private void fitBounds(LatLng pickup, LatLng taxiPosition, boolean animate) {

        try {
            // The pickup is always included. A taxi at exactly 0,0 is treated as having no
            // position and left out, so the bounds shrink to the pickup alone.
            LatLngBounds.Builder builder = new LatLngBounds.Builder().include(pickup);
            if (taxiPosition.latitude != 0.0 || taxiPosition.longitude != 0.0) {
                builder.include(taxiPosition);
            }
            bounds = builder.build();
            // Width is the screen width. Height is the map view's height once it has been laid
            // out, and the screen height before that.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;

            if (mapFragment.getView() != null && mapFragment.getView()
                                                            .getHeight() != 0) {
                height = mapFragment.getView()
                                    .getHeight();
            }

            // With a 1080 px wide screen and a 2000 px map, the padding is 270 px and the bounds
            // are fitted into a 1080 by 1200 box centred on the map, which leaves room above and
            // below.
            int padding = (int) (width * 0.25); // offset from edges of the map in pixels

            int horPadding = (int) (height * 0.6);

            if (animate) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, horPadding, padding));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, horPadding, padding));
            }
        } catch (Exception e) {
            // Any failure is logged and the camera stays where it was, for example when map or
            // mapFragment is still null.
            Timber.e(e, "map not ready");
        }
    }

    private void moveMarker(Marker marker, LatLng lastLatLng, LatLng nextLatLng, float zoom, Marker2 markerStyle) {
        Location last = buildLocation(lastLatLng.latitude, lastLatLng.longitude);
        Location next = buildLocation(nextLatLng.latitude, nextLatLng.longitude);

        // The first call seeds the reference from the taxi's starting position. Later calls drop
        // any update less than 30 m from the last accepted one, so small moves do not refit the
        // camera.
        if (lastCarLocation == null) {
            lastCarLocation = buildLocation(taxi.getPosition().getLatitude(), taxi.getPosition().getLongitude());
        } else {
            if (lastCarLocation.distanceTo(last) < 30) {
                return;
            }
        }

        // Stored before the camera refit so the next update is measured from this point.
        lastCarLocation = last;

        // Animates the camera to fit the car and its current target, the pickup or the
        // destination.
        fitBounds(nextLatLng, lastLatLng, true);

        // The icon points along the heading from car to target when they are at least 50 m apart;
        // closer than that it points north, so a target 40 m away gives 0.
        double bearing = last.distanceTo(next) < 50 ? 0d : SphericalUtil.computeHeading(lastLatLng, nextLatLng);

        marker.setPosition(lastLatLng);
        marker.setRotation((float) bearing);
    }

    private Location buildLocation(double lat, double lng) {
        // A Location with an empty provider name, built only so distanceTo can be used.
        Location location = new Location("");

        location.setLatitude(lat);
        location.setLongitude(lng);

        return location;
    }

    /**
     * Decodes the drawable at full size and stretches it to exactly w by h without filtering, so
     * its aspect ratio is not kept.
     */
    public Bitmap scaledBitmap(int resource, int w, int h) {
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), resource);
        return Bitmap.createScaledBitmap(srcBitmap, w, h, false);
    }

    @Override
    public void hideConnectionError() {

        // Hides the no-internet text and settings button that showConnectionError shows.
        mTextViewNoInternet.setVisibility(View.GONE);
        mButtonSettings.setVisibility(View.GONE);
    }

    @Override
    public void showTechnicalProblem() {
        // Like every call to showErrorDialog, this dialog closes the order screen when OK is
        // pressed.
        showErrorDialog(getString(R.string.msg_technical_problem));

    }

    @Override
    public void cancelArrivalTimer() {
        // Setting the field to null means later calls and onDestroy find no timer to cancel.
        if (arrivalTimer != null) {
            arrivalTimer.cancel();
            arrivalTimer = null;
        }
    }

    @Override
    public void showTripFeedback(Trip trip, List<FeedbackFilter> feedbackFilters) {
        // finish runs before the summary starts, so pressing back from the summary does not come
        // back to this order.
        finish();
        startActivity(RideSummaryActivity.createIntent(this, trip, feedbackFilters));
    }

    public void showArrivalNotification(){
        // The car plate number is formatted into the message text.
        NotificationCompat.Builder builder = buildNotification(getString(R.string.title_taxi_has_arrived),
                String.format(getString(R.string.msg_taxi_has_arrived), taxi.getCar()
                                                                            .getNumber()));

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 127 lets cancelArrivalNotification remove this notification. A second
        // arrival notice replaces the first.
        notificationManager.notify(127, builder.build());
    }

    @Override
    public void showOrderRejected() {
        showErrorDialog(getString(R.string.err_rejected));
    }

    @Override
    public void showInTaxi() {

        // Setting state here also moves moveMapCamera's target from the pickup to the destination
        // and stops updateArrivalTime from overwriting the message.
        state = OrderState.CLIENT_TAKEN;
        mTextViewMessageForClient.setText(R.string.app_name);
        mTextViewTaxiArriving.setVisibility(View.GONE);
        // The title goes through the action bar that setupToolbar installed; if there is none, it
        // is set on the toolbar directly.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_in_taxi));
        } else {
            mToolbar.setTitle(getString(R.string.title_in_taxi));
        }
        mButtonCancelOrder.setVisibility(View.GONE);
    }

    @Override
    public void showTaxiArrived() {
        // On arrival the countdown text is replaced by the company name, the title changes, and a
        // system notification is posted.
        mTextViewMessageForClient.setText(taxi.getCompany()
                                              .getName());
        mTextViewTaxiArriving.setVisibility(View.GONE);
        mToolbar.setTitle(R.string.title_taxi_is_waiting);
        showArrivalNotification();
    }

    @Override
    public void showCarPlateNumber(String carNumber) {
        mTextViewCarNumber.setText(carNumber);
    }

    @Override
    public void showCompanyLogo(String logo) {
        // logo is a relative path appended to a fixed server base address before Glide loads it.
        Glide.with(OrderActivity.this)
                              .load("https://taxi.example/api/v2/" + logo)
                              .into(mImageViewTaxiCompanyLogo);
    }

    @Override
    public void showOrderDetails(int orderID, Address2 pickup, Address2 destination, OrderState orderState,
                                 List<PaymentMethod> paymentMethods, PaymentMethod confirmedPaymentMethod,
                                 OrderPrice orderPrice) {
        // Every order field except taxi is replaced, then the whole screen is redrawn through
        // refreshUi.
        offerId = orderID;
        offerPrice = orderPrice;
        this.pickup = pickup;
        this.destination = destination;
        state = orderState;
        this.paymentMethods = paymentMethods;
        this.confirmedPaymentMethod = confirmedPaymentMethod;
        refreshUi();
    }

    @Override
    public void showConnectionError() {
        // Shown together with the settings button so the user can turn a connection on.
        mTextViewNoInternet.setVisibility(View.VISIBLE);
        mButtonSettings.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOrderCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Only the button is hidden here; confirmCancelOrder reads the same flag, so back presses
        // are blocked too.
        mButtonCancelOrder.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void moveMapCamera(LatLng taxiPosition, float bearing) {
        // The car icon is rebuilt only if the zoom changed its size; moveMarker then sets the
        // marker's position and rotation.
        placeCarMarker(taxiPosition, bearing);

        // The target is the destination once the client is in the taxi and a destination is known,
        // and the pickup otherwise.
        if (destination != null && state == OrderState.CLIENT_TAKEN) {
            moveMarker(carMarker, taxiPosition, new LatLng(destination.getLatitude(), destination.getLongitude()), bearing,
                       new Marker2.DefaultMarker());
        } else {
            moveMarker(carMarker, taxiPosition, new LatLng(pickup.getLatitude(), pickup.getLongitude()), bearing, new Marker2.DefaultMarker());
        }
    }

    private void placeCarMarker(LatLng taxiPosition, float bearing) {
        // At zoom 15 the index is 14, the scale is about 4.0, and the icon comes out at roughly 60
        // by 126 pixels.
        float scale = carScales[(int) zoom - 1];
        int w = (int) (scale * zoom);
        int h = (int) (2.1 * scale * zoom);

        // When the size is unchanged the existing marker is kept, and this method does not update
        // its position or rotation.
        if (carIconWidth == w && carIconHeight == h) {
            return;
        }

        carIconWidth = w;
        carIconHeight = h;

        // The anchor is centred horizontally and 20 percent down from the top of the icon.
        MarkerOptions options = new MarkerOptions().position(taxiPosition)
                                                   .rotation(bearing)
                                                   .anchor(0.5F, 0.2F)
                                                   .icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap(R.drawable.taxi, w, h)));

        // The old marker is removed before the new one is added, so only one car marker is on the
        // map.
        if (carMarker != null) {
            carMarker.remove();
        }
        carMarker = map.addMarker(options);
        // A flat marker lies on the map surface, so its rotation is measured against map north.
        carMarker.setFlat(true);
    }

    @Override
    public void showCancelResult(boolean cancelled) {
        // The toast text is built from fixed English words rather than string resources.
        Toast.makeText(this, new StringBuilder().append("Order ")
                                                .append(cancelled ? "was" : "was not")
                                                .append(" canceled")
                                                .toString(), Toast.LENGTH_SHORT)
             .show();
        // A successful cancel replaces this screen with the main screen; a failed one leaves the
        // order open.
        if (cancelled) {
            finish();
            startActivity(MainActivity.getStartIntent(this));
        }
    }

    @Override
    public void onOrderAccepted() {
    }

    @Override
    public void showError(Throwable error) {
        // Unlike showErrorDialog, this dialog does not close the order screen.
        DialogFactory.showAlertDialog(this, error.getMessage()).show();
    }

    @Override
    public void hideLoading() {
        // Guards against a missing injected dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showNoClient() {
        showErrorDialog(getString(R.string.msg_no_client));
    }

    private void refreshUi() {

        // The call button is hidden when the driver has no phone number; nothing in this class
        // makes it visible again.
        if (taxi.getDriver()
                .getPhoneNumber() == null || taxi.getDriver()
                                    .getPhoneNumber()
                                    .isEmpty()) {
            mButtonCallDriver.setVisibility(View.GONE);
        }

        // Payment options are rebuilt before selectedOption is set from the confirmed method.
        showPaymentMethods(paymentMethods);
        if (confirmedPaymentMethod != null) {
            // A confirmed method is shown with its title and icon. Without one, a prompt is shown
            // and the icon is cleared with resource 0.
            selectedOption = toPaymentOption(confirmedPaymentMethod);
            mTextViewPaymentOption.setText(selectedOption.title);
            Glide.with(this)
                                  .load(selectedOption.iconUrl)
                                  .into(mImageViewPaymentIcon);
        } else {
            mTextViewPaymentOption.setText(R.string.title_chose_payment_option);
            mImageViewPaymentIcon.setImageResource(0);
        }

        if (state == OrderState.CLIENT_TAKEN) {
            showInTaxi();
        }

        // The map is requested on every refresh, and each request triggers onMapReady and repeats
        // the map setup.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The taxi's time value is in seconds and is cut down to whole minutes. For 150 s that is
        // 2 minutes and a 150000 ms countdown ticking every 10 s; under 60 s gives 0, and the
        // company name is shown instead.
        if (state == OrderState.ACCEPTED) {
            long minutes = TimeUnit.SECONDS.toMinutes(taxi.getPosition()
                                                          .getTime());

            if (minutes == 0L) {
                mTextViewMessageForClient.setText(taxi.getCompany()
                                                      .getName());
                mTextViewTaxiArriving.setVisibility(View.GONE);
            } else {
                mTextViewMessageForClient.setText(String.format(getString(R.string.title_taxi_arriving_in_time), minutes));
                mTextViewTaxiArriving.setVisibility(View.VISIBLE);


                // Any earlier countdown is cancelled so repeated refreshes do not leave several
                // timers running.
                cancelArrivalTimer();
                arrivalTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(taxi.getPosition()
                                                                                 .getTime()),
                                                  TimeUnit.SECONDS.toMillis(10)) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A tick that arrives while the activity is finishing stops the timer
                        // instead of touching views.
                        if (isFinishing()) {
                            cancel();
                        } else {
                            updateArrivalTime(millisUntilFinished);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            }
        }

        // A fixed price is shown only when it belongs to this order, which is checked by matching
        // its id to offerId.
        if (offerPrice != null && offerPrice.isEstimatedPriceFixed() && offerPrice.getId() == offerId) {
            if (offerPrice.isConfirmed()) {
                // A confirmed fixed price shows the cancelled-price label through
                // showFixedPriceCancelled.
                showFixedPriceCancelled();
            } else {
                mTextViewFixedPrice.setVisibility(View.VISIBLE);
                // Two decimals and the currency, so 12.5 in EUR shows as "12.50 EUR" in a locale
                // that uses a dot as the decimal separator.
                String price = String.format(Locale.getDefault(), "%.2f %s", offerPrice.getEstimatedPrice(), offerPrice.getCurrency());
                String fixedPrice = getString(R.string.label_fixed_price) + " " + price;
                mTextViewFixedPrice.setText(fixedPrice);
            }
        } else {
            mTextViewFixedPrice.setVisibility(View.GONE);
        }

        // Runs last, after every field and view has been updated.
        presenter.showTaxiInfo(taxi);
    }

    public void updateArrivalTime(long millisUntilFinished) {
        // The text is left alone when the presenter's dataManager reports this order from
        // getNotificationForOrder, and once the client is in the taxi.
        if (presenter.dataManager.getNotificationForOrder() != offerId && state != OrderState.CLIENT_TAKEN) {
            // toMinutes truncates, so 119000 ms remaining shows as 1 minute.
            mTextViewMessageForClient.setText(String.format(getString(R.string.title_taxi_arriving_in_time),
                                                            (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            mTextViewTaxiArriving.setVisibility(View.VISIBLE);
        }
    }

    private void updateMarkers() {
        // At zoom 15 the scale is 5.75, giving a width of 77 and a height of 112.
        float scale = pinScales[(int) (zoom % 4)];
        int pinWidth = (int) (0.9 * scale * zoom);
        int pinHeight = (int) (scale * 1.3 * zoom);

        // The pin bitmaps are scaled to fixed dimension resources, so this computed size only
        // decides when the markers get rebuilt.
        if (this.pinWidth == pinWidth && this.pinHeight == pinHeight) {
            return;
        }

        this.pinWidth = pinWidth;
        this.pinHeight = pinHeight;

        MarkerOptions options;
        BitmapDescriptor bitmapDescriptor;

        if (pickup != null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(getResources(),
                                                                                                            R.drawable.pin_pickup,
                                                                                                            null),
                                                                                (int) getResources().getDimension(R.dimen.map_point_width),
                                                                                (int) getResources().getDimension(R.dimen.map_point_height)));
            options = new MarkerOptions().position(new LatLng(pickup.getLatitude(), pickup.getLongitude()))
                                         .icon(bitmapDescriptor);

            // The old pin is removed before the new one is added so pins do not pile up on each
            // rescale.
            if (pickupMarker != null) {
                pickupMarker.remove();
            }
            pickupMarker = map.addMarker(options);
        }

        if (destination != null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(getResources(),
                                                                                                            R.drawable.pin_destination,
                                                                                                            null),
                                                                                (int) getResources().getDimension(R.dimen.map_point_width),
                                                                                (int) getResources().getDimension(R.dimen.map_point_height)));
            options = new MarkerOptions().position(new LatLng(destination.getLatitude(), destination.getLongitude()))
                                         .icon(bitmapDescriptor);

            if (destinationMarker != null) {
                destinationMarker.remove();
            }
            destinationMarker = map.addMarker(options);
        }
    }

    @OnClick({R.id.button_cancel_order, R.id.button_call_driver})
    public void onViewClicked(View view) {
        // Each click is logged to analytics before its action runs.
        switch (view.getId()) {
            case R.id.button_call_driver:
                analytics.logEvent("Call driver");
                callDriver();
                break;
            case R.id.button_cancel_order:
                analytics.logEvent("Cancel order");
                confirmCancelOrder();
                break;
        }
    }

    public void showErrorDialog(String message) {
        // The dialog cannot be dismissed by back or an outside tap; OK closes this screen and
        // opens the main screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
            finish();
            startActivity(MainActivity.getStartIntent(OrderActivity.this));
        });
        alertDialogBuilder.create()
                          .show();
    }

    @OnClick(R.id.button_change_payment_method)
    public void changePaymentMethod() {
        analytics.logEvent("Change payment method");

        // paymentOptions is null until refreshUi has run once, and the picker is not opened before
        // then.
        if (paymentOptions != null) {
            startActivityForResult(PaymentMethodActivity.createIntentWithAddCard(this, paymentOptions, true), REQUEST_CODE_CHOOSE_PAYMENT_METHOD);
        }
    }

    private void showPaymentMethods(List<PaymentMethod> paymentMethods) {
        paymentOptions = new ArrayList<>();
        if (paymentMethods != null) {

            // When the only method is cash or pos, the whole payment section is hidden, but its
            // option is still built.
            if (paymentMethods.size() == 1 && (paymentMethods.get(0)
                                                             .getType()
                                                             .equals("cash") || paymentMethods.get(0)
                                                                                              .getType()
                                                                                              .equals("pos"))) {
                mBackgroundPaymentMethods.setVisibility(View.GONE);
                mTextViewPaymentOption.setVisibility(View.GONE);
                mImageViewPaymentIcon.setVisibility(View.GONE);
                mTextViewPaymentOptionsTitle.setVisibility(View.GONE);
                mButtonChangePaymentMethod.setVisibility(View.GONE);
            }

            for (PaymentMethod paymentMethod : paymentMethods) {
                paymentOptions.add(toPaymentOption(paymentMethod));
            }
        }
    }

    private MutableOption toPaymentOption(PaymentMethod method) {
        // An option is marked selected when its method id equals the confirmed method's id.
        boolean selected = confirmedPaymentMethod != null && method.getId() == confirmedPaymentMethod.getId();

        // The subtitle depends on the type. Cards show the last four digits behind a mask, such as
        // "**** **** **** 1234", and contracts show the contractor. Cards take their logo from
        // their data and all other types from the method. Unknown types use the raw type string as
        // their title.
        switch (method.getType()) {
            case "credit_card":
                return new MutableOption(getString(R.string.title_card), "**** **** **** " + method.getData()
                                                                                                   .getLast4Digits(), String.valueOf(method.getId()),
                                         method.getData()
                                               .getLogo(), selected);
            case "mps":
                return new MutableOption(getString(R.string.title_contract), method.getData()
                                                                                   .getContractor(), String.valueOf(method.getId()), method.getLogo(),
                                         selected);
            case "pos":
                return new MutableOption(getString(R.string.title_pos), String.valueOf(method.getId()), method.getLogo(), selected);
            case "cash":
                return new MutableOption(getString(R.string.title_cash), String.valueOf(method.getId()), method.getLogo(), selected);
            case "card_terminal":
                return new MutableOption(getString(R.string.title_card_terminal), String.valueOf(method.getId()), method.getLogo(), selected);
            default:
                return new MutableOption(method.getType(), String.valueOf(method.getId()), method.getLogo(), selected);
        }
    }

    public static Intent createIntent(Context context, Taxi taxi, int orderId, Address2 pickup, Address2 destination, OrderState state,
                                      List<PaymentMethod> paymentMethods, PaymentMethod confirmedPaymentMethod, OrderPrice orderPrice) {
        // Writes the same extras that onCreate reads back.
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(EXTRA_TAXI, taxi);
        intent.putExtra(EXTRA_OFFER_ID, orderId);
        intent.putExtra(EXTRA_OFFER_PRICE, orderPrice);
        intent.putExtra(EXTRA_PICKUP, pickup);
        intent.putExtra(EXTRA_DESTINATION, destination);
        intent.putExtra(EXTRA_STATE, state);
        intent.putExtra(EXTRA_CONFIRMED_PAYMENT_METHOD, confirmedPaymentMethod);
        // The cast needs paymentMethods to be an ArrayList or null; any other List type throws
        // ClassCastException.
        intent.putParcelableArrayListExtra(EXTRA_PAYMENT_METHODS, (ArrayList<? extends Parcelable>) paymentMethods);
        return intent;
    }

    @Override
    public void showFixedPriceCancelled() {
        // The label is always shown. It includes the amount only when the price is fixed and
        // belongs to this order.
        mTextViewFixedPrice.setVisibility(View.VISIBLE);
        if (offerPrice != null && offerPrice.isEstimatedPriceFixed() && offerPrice.getId() == offerId) {
            String price = String.format(Locale.getDefault(), "%.2f %s", offerPrice.getEstimatedPrice(), offerPrice.getCurrency());
            String fixedPrice = getString(R.string.label_fixed_price_cancelled) + " " + price;
            mTextViewFixedPrice.setText(fixedPrice);
        } else {
            mTextViewFixedPrice.setText(R.string.label_fixed_price_cancelled);
        }
    }

    @Override
    public void cancelArrivalNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes the notification that showArrivalNotification posted under the same id.
        notificationManager.cancel(127);
    }

    @Override
    public void showFixedPrice(double estimatedPrice) {

    }

    private NotificationCompat.Builder buildNotification(String title, String messageBody) {
        // Uses the device's default notification sound.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_logo);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setSound(defaultSoundUri);
        // Android O and later require a channel. Creating one that already exists does not reset
        // its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("taxofon-client-notification-channel-id", "Taxi notifications",
                                                                  NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId("taxofon-client-notification-channel-id");
        }

        return notificationBuilder;
    }
}
