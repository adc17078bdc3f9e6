/*
 * Runs the main booking screen: a map with a centre pin, an address box with place autocomplete, a
 * favourites list and search filters, through which the user sets a pickup, optionally a
 * destination, and then starts a taxi search, or, when started for a result, names and returns a
 * Favourite. Screens change through screenStateSubject, whose subscriber in onCreate records
 * currentScreen and calls the matching show method, while onConfirmLocation and onBackPressed
 * choose the next state from currentScreen. Camera-idle geocoding, autocomplete picks and
 * favourite taps fill pickupLocation or destinationLocation according to pickupMode; a device
 * location fix always fills the pickup. MainPresenter work comes back through the MainView
 * callbacks.
 */
package com.aldelia.taxofon.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.Order;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.events.LocaleChangedEvent;
import com.aldelia.taxofon.events.PaymentStatusChangeEvent;
import com.aldelia.taxofon.ui.account.AccountActivity;
import com.aldelia.taxofon.ui.adapters.PlaceAutocompleteAdapter;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.favourites.FavouritesActivity;
import com.aldelia.taxofon.ui.history.TripsActivity;
import com.aldelia.taxofon.ui.intro.RegisterLoginActivity;
import com.aldelia.taxofon.ui.order.OrderActivity;
import com.aldelia.taxofon.ui.payment.PaymentActivity;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity;
import com.aldelia.taxofon.ui.payments_reports.PaymentsReportsActivity;
import com.aldelia.taxofon.ui.registration.RegistrationActivity;
import com.aldelia.taxofon.ui.settings.SettingsActivity;
import com.aldelia.taxofon.ui.taxies.TaxiesActivity;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.views.DelayAutoCompleteTextView;
import com.aldelia.taxofon.ui.views.HorizontalPicker;
import com.aldelia.taxofon.ui.views.PickerView;
import com.aldelia.taxofon.ui.views.SwitchButton;
import com.aldelia.taxofon.ui.views.WheelWithLabelView;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.BitmapUtils;
import com.aldelia.taxofon.util.ConnectionReceiver;
import com.aldelia.taxofon.util.DialogFactory;
import com.aldelia.taxofon.util.DimensionUtils;
import com.aldelia.taxofon.util.LocationProvider;
import com.aldelia.taxofon.util.NetworkUtils;
import com.aldelia.taxofon.util.PlaceResolver;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.modera.takso.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements MainView, OnMapReadyCallback {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Shared day-only formatter used by maybeShowPartnerAppDialog. Two calls on the same calendar
     * day give equal strings, which is what the once-a-day check compares. SimpleDateFormat is not
     * thread-safe, and here it is only used from onStart on the UI thread.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Marker for the confirmed pickup. It is added in onSearchFiltersLoaded or after a pickup
     * autocomplete result, and it is removed when showPointOnMap returns to pickup mode, where the
     * centre pin takes its place.
     */
    private Marker pickupMarker;
    /**
     * Marker for the confirmed destination. It is added on destination confirmation or after an
     * autocomplete result, and removed by showPointOnMap(false) and when onDestinationViewClicked
     * clears the destination.
     */
    private Marker destinationMarker;

    // true while the camera is moved by a user gesture
    private boolean cameraMovedByUser;
    /**
     * Request handed to LocationProvider by startLocationUpdates. onCreate builds it, and a
     * location-settings result with resultCode 0 replaces it, so the next positioning uses
     * whichever request is current.
     */
    private LocationRequest locationRequest;
    private RxPermissions rxPermissions;
    /**
     * Favourite being edited. It is read from the launch intent only when the activity was started
     * for a result, and stays null when a new favourite is being added. Its local and server ids
     * are carried into the Favourite that onConfirmLocation returns.
     */
    private Favourite favourite;
    /**
     * Last address resolved from the map centre, a device fix or an autocomplete pick. The
     * favourite editor saves exactly this value, so its OK button refuses to save while it is
     * null.
     */
    private Address2 selectedAddress;
    private ConnectionReceiver connectionReceiver;
    /**
     * Written as a side effect of formatAddress and sent with the pickup to loadSearchFilters. It
     * stays null until some geocoding result has been formatted.
     */
    private String countryCode;
    /**
     * The single running location subscription. startLocationUpdates disposes any previous one
     * before subscribing, and stopLocationUpdates disposes it and sets it to null.
     */
    private Disposable locationDisposable;
    private PlacesClient placesClient;
    /**
     * Holds the permission-request subscriptions; onDestroy disposes the whole container once.
     */
    private CompositeDisposable disposables;

    /**
     * PickerView of the most recent modal_list filter that addFilterViews placed. onActivityResult
     * writes the chosen payment option into it, and setPaymentWarning switches its visibility.
     */
    PickerView paymentPicker;
    /**
     * Set by onSearchFiltersLoaded. When true, searchTaxi will not start without a destination,
     * back from a destination step returns to FIRST_SCREEN rather than FIND_TAXI, and
     * onDestinationViewClicked ignores taps.
     */
    boolean destinationMandatory;
    /**
     * Dialog created by showConfirmingDialog; hideConfirmingDialog dismisses it and sets the field
     * back to null.
     */
    LoadingDialog confirmingDialog;
    /**
     * Loading dialog shown while a location fix is awaited. It is held weakly and set to null
     * after each dismissal, so later dismiss attempts find nothing to close.
     */
    private WeakReference<LoadingDialog> positioningDialogRef;

    @Inject
    MainPresenter presenter;
    @Inject
    PickUpDestinationFavouritesAdapter favouritesAdapter;
    @Inject
    Bus bus;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayoutMain;
    @BindView(R.id.nav_view)
    NavigationView mNavigationViewMain;
    @BindView(R.id.linear_layout_no_connection)
    LinearLayout mLinearLayoutNoConnection;
    @BindView(R.id.text_view_error_connecting_server)
    TextView mTextViewErrorConnectingToServer;
    @BindView(R.id.button_settings)
    Button mButtonInternetSettings;
    @BindView(R.id.button_main_confirm_or_find)
    Button mButtonConfirmOrFind;
    @BindView(R.id.layout_filters)
    LinearLayout mLayoutFilters;
    @BindView(R.id.switch_filters)
    SwitchButton mSwitchFilters;
    @BindView(R.id.filter_divider)
    View mFilterDivider;
    @BindView(R.id.scroll_view_main)
    ScrollView mScrollViewMain;
    @BindView(R.id.text_view_point_on_map_title)
    TextView mTextViewPointOnMapTitle;
    @BindView(R.id.relative_layout_point_on_map)
    RelativeLayout mRelativeLayoutPointOnMap;
    @BindView(R.id.text_view_point_on_map_address)
    DelayAutoCompleteTextView mDelayAutoCompleteTextViewPointOnMapAddress;
    @BindView(R.id.image_view_point_on_map_position_me)
    ImageView mImageViewPointOnMapPositionMe;
    @BindView(R.id.frame_layout_point_on_map_divider)
    FrameLayout mFrameLayoutPointOnMapDivider;
    @BindView(R.id.text_view_pin_on_map_favourites)
    TextView mTextViewPinOnMapFavourites;
    @BindView(R.id.image_view_pin_pickup)
    ImageView mImageViewPinPickup;
    @BindView(R.id.image_view_pin_destination)
    ImageView mImageViewPinDestination;
    @BindView(R.id.recycler_view_pin_on_map_favourites)
    RecyclerView mRecyclerViewPinOnMapFavourites;
    @BindView(R.id.linear_layout_hamburger)
    LinearLayout mLinearLayoutHamburger;
    @BindView(R.id.text_view_destination_point)
    TextView mTextViewDestinationPoint;
    @BindView(R.id.text_view_pick_up_map)
    TextView mTextViewPickUpMap;
    @BindView(R.id.text_view_no_favourites)
    TextView mTextViewNoFavourites;
    @BindView(R.id.frame_layout_user_position_pin)
    FrameLayout mFrameLayoutUserPositionPin;
    @BindView(R.id.text_view_destination_map)
    TextView mTextViewDestinationMap;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.text_filters)
    AppCompatTextView mTextFilters;
    @BindView(R.id.menu_item_profile)
    TextView mTextViewMenuItemProfile;
    @BindView(R.id.menu_item_rides)
    TextView mTextViewMenuItemRides;
    @BindView(R.id.menu_item_favourites)
    TextView mTextViewMenuItemFavourites;
    @BindView(R.id.menu_item_settings)
    TextView mTextViewMenuItemSettings;
    @BindView(R.id.menu_item_payment_methods)
    TextView mTextViewMenuItemPaymentMethods;
    @BindView(R.id.menu_item_payment_reports)
    TextView mTextViewMenuItemPaymentReports;
    @BindView(R.id.menu_item_logout)
    TextView mTextViewMenuItemLogout;
    @BindView(R.id.text_view_app_version)
    TextView mTextViewAppVersion;
    @BindView(R.id.linear_layout_search_filters)
    LinearLayout mLinearLayoutSearchFilters;
    @BindView(R.id.linear_layout_search_filters_always_visible)
    LinearLayout mLinearLayoutSearchFiltersAlwaysVisible;
    @BindView(R.id.warning_menu_item_profile)
    ImageView mWarningMenuItemProfile;
    @BindView(R.id.warning_menu_item_payment)
    ImageView mWarningMenuItemPayment;
    @BindView(R.id.relative_layout_pickup_point)
    RelativeLayout mRelativeLayoutPickup;
    @BindView(R.id.relative_layout_destination)
    RelativeLayout mRelativeLayoutDestination;
    @BindView(R.id.text_view_pickup)
    TextView mTextViewPickup;
    @BindView(R.id.text_view_destination)
    TextView mTextViewDestination;
    @BindView(R.id.linear_layout_shade)
    LinearLayout mLinearLayoutMapShade;
    @BindView(R.id.text_view_pickup_point)
    TextView mTextViewPickupPoint;

    @Inject
    DataManager userManager;
    @Inject
    AnalyticsTracker analytics;

    private GoogleMap googleMap;
    /**
     * Weak handle to the map fragment. The fragment starts invisible, and location results,
     * location errors and the favourite editor reveal its view through this reference.
     */
    private WeakReference<SupportMapFragment> mapFragmentRef;
    /**
     * Current pickup. updateCameraForRoute, onSearchFiltersLoaded and destination confirmation all
     * dereference it without a null check, so a pickup must exist before any of them runs.
     */
    private Address2 pickupLocation;
    /**
     * Current destination, null when none is chosen. showFirstScreen, showFavouriteEditor, back
     * from a destination step and the destination toggle reset it.
     */
    private Address2 destinationLocation;
    /**
     * Live filters. The filter views write their selections straight into these objects,
     * searchTaxi sends them to TaxiesActivity, and turning the filter switch off replaces them
     * with copies of defaultFilters.
     */
    private List<SearchFilter> filters;
    /**
     * Deep copy made when the filters load, with each option copied, so that edits to the live
     * filters never reach the defaults used for a reset.
     */
    private List<SearchFilter> defaultFilters;
    /**
     * Only the most recent directions request is held here; each new request replaces it, and
     * onDestroy unsubscribes the one left.
     */
    private Subscription directionsSubscription;
    /**
     * Last polyline drawn by drawRoute. removeRoute removes it from the map, but only this one
     * polyline is tracked.
     */
    private Polyline routePolyline;
    /**
     * Starts true, so a payment picker built before setPaymentWarning is first called stays
     * hidden.
     */
    private boolean paymentWarning = true;
    /**
     * Screen-state bus. A PublishSubject does not replay, so any state pushed before onCreate
     * subscribes is lost. After that, each onNext updates currentScreen and redraws synchronously
     * on the calling thread.
     */
    private PublishSubject<MainScreen> screenStateSubject = PublishSubject.create();
    /**
     * Changed by the subscriber and directly by onCreate for ADD_FAVOURITE and EDIT_FAVOURITE, for
     * which the subscriber has no branch.
     */
    private MainScreen currentScreen = MainScreen.FIRST_SCREEN;

    /**
     * Tells which point the pin and address box are editing. showPointOnMap sets it, and the
     * camera-idle geocoder, the autocomplete handler and the favourites list read it to choose
     * their target.
     */
    private boolean pickupMode = true;

    /**
     * Registered in onResume for the INTERNET_REGAINED action and unregistered in onPause. It
     * hides the banner only for users who are not blacklisted, because showBlacklisted uses the
     * same banner. It then resyncs favourites and locates the user again when the first screen
     * still has no pickup.
     */
    BroadcastReceiver internetRegainedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!MainActivity.this.userManager.isBlacklisted()) {
                MainActivity.this.mLinearLayoutNoConnection.setVisibility(View.GONE);
            }
            MainActivity.this.presenter.syncFavourites();
            if (MainActivity.this.pickupLocation == null && MainActivity.this.currentScreen == MainScreen.FIRST_SCREEN) {
                MainActivity.this.positionMe();
            }
        }
    };
    /**
     * Set by onSearchFiltersLoaded. While no destination is set, this flag makes the find button
     * ask for a destination first.
     */
    boolean fixedPriceEnabled = false;

    // Decodes a Google encoded polyline into coordinates
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int length = encoded.length();
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        // Each pass reads one latitude delta and one longitude delta and adds them to running
        // totals, so every point is relative to the one before it. The totals are kept in units of
        // 1e-5 degrees.
        while (index < length) {
            int chunk;
            int shift = 0;
            int result = 0;
            // Variable-length number. Each character minus 63 gives a chunk whose low 5 bits are
            // placed at increasing shifts, and a chunk of 32 or more means another chunk follows.
            // For example, 'A' is 65, which gives chunk 2, so result is 2 and the loop stops.
            do {
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            // The low bit carries the sign. An even result r gives r >> 1, and an odd one gives
            // ~(r >> 1). So result 2 gives +1, and result 3 gives ~1, which is -2.
            latitude += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            shift = 0;
            result = 0;
            do {
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 0x1f) << shift;
                shift += 5;
            } while (chunk >= 32);
            longitude += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            // The totals are scaled to degrees, so a latitude total of 3850000 becomes 38.5.
            points.add(new LatLng(latitude / 100000.0, longitude / 100000.0));
        }
        return points;
    }

    /**
     * Centres on the pickup alone, or fits both points inside a 150-pixel padding when a
     * destination exists. Both pickupLocation and googleMap are used unchecked, so the map must be
     * ready and a pickup must be set.
     */
    private void updateCameraForRoute() {
        if (this.destinationLocation == null) {
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(this.pickupLocation.getLatitude(), this.pickupLocation.getLongitude())));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(this.pickupLocation.getLatitude(), this.pickupLocation.getLongitude()));
            builder.include(new LatLng(this.destinationLocation.getLatitude(), this.destinationLocation.getLongitude()));
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
        }
    }

    /**
     * Destination step opened from the map button. It switches the panel to destination mode,
     * drops any route, swaps the centre pin to the destination icon and flies to the existing
     * destination; animateCameraTo skips this when there is none.
     */
    private void showConfirmDestinationMap() {
        showPointOnMap(false);
        removeRoute();
        this.mLinearLayoutMapShade.setVisibility(View.GONE);
        this.mFrameLayoutUserPositionPin.setVisibility(View.VISIBLE);
        this.mImageViewPinDestination.setVisibility(View.VISIBLE);
        this.mImageViewPinPickup.setVisibility(View.GONE);
        this.mButtonConfirmOrFind.setText(R.string.action_confirm_destination_location);
        animateCameraTo(this.destinationLocation);
        animateConfirmButton();
    }

    /**
     * Same as the map variant, but it also focuses the address box and selects its text so that
     * typing replaces it. The subscriber uses it for both CONFIRM_DESTINATION_ADDRESS and
     * CONFIRM_DESTINATION_FIXED_PRICE.
     */
    private void showConfirmDestinationAddress() {
        showPointOnMap(false);
        removeRoute();
        this.mLinearLayoutMapShade.setVisibility(View.GONE);
        this.mFrameLayoutUserPositionPin.setVisibility(View.VISIBLE);
        this.mImageViewPinDestination.setVisibility(View.VISIBLE);
        this.mImageViewPinPickup.setVisibility(View.GONE);
        this.mDelayAutoCompleteTextViewPointOnMapAddress.requestFocus();
        this.mDelayAutoCompleteTextViewPointOnMapAddress.selectAll();
        this.mButtonConfirmOrFind.setText(R.string.action_confirm_destination_location);
        animateCameraTo(this.destinationLocation);
        animateConfirmButton();
    }

    /**
     * Reached only from onSearchFiltersLoaded when a destination is required and none is set. It
     * shows the destination row and focuses the address box, and leaves the camera where it is
     * because there is no destination to move to.
     */
    private void showConfirmDestinationMandatory() {
        showPointOnMap(false);
        removeRoute();
        this.mTextViewDestinationPoint.setVisibility(View.VISIBLE);
        this.mLinearLayoutMapShade.setVisibility(View.GONE);
        this.mFrameLayoutUserPositionPin.setVisibility(View.VISIBLE);
        this.mImageViewPinDestination.setVisibility(View.VISIBLE);
        this.mImageViewPinPickup.setVisibility(View.GONE);
        this.mDelayAutoCompleteTextViewPointOnMapAddress.requestFocus();
        this.mDelayAutoCompleteTextViewPointOnMapAddress.selectAll();
        this.mButtonConfirmOrFind.setText(R.string.action_confirm_destination_location);
        animateConfirmButton();
    }

    /**
     * Review step. It collapses the filter switch, shows the scroll panel, rebuilds the
     * always-visible filters and shades the map. The container is emptied first because
     * addFilterViews(true) appends to it.
     */
    private void showFindTaxi() {
        this.mSwitchFilters.setChecked(false);
        this.mScrollViewMain.setVisibility(View.VISIBLE);
        this.mRelativeLayoutPointOnMap.setVisibility(View.GONE);
        this.mLinearLayoutSearchFiltersAlwaysVisible.removeAllViews();
        addFilterViews(true);
        setMapPickerMode(false);
        // With fixed pricing on and no destination, the button carries the destination wording.
        // onConfirmLocation agrees with this and opens CONFIRM_DESTINATION_FIXED_PRICE instead of
        // searching.
        this.mButtonConfirmOrFind.setText(isDestinationNeededForFixedPrice() ? R.string.title_destination_point : R.string.action_find_taxi);
        this.mButtonConfirmOrFind.setVisibility(View.VISIBLE);
        if (this.destinationLocation == null) {
            this.mTextViewDestinationPoint.setVisibility(View.GONE);
        }
        animateConfirmButton();
    }

    /**
     * Pickup step reached from the pickup address row. Its effect is identical to
     * showConfirmPickupMap: the route is removed, the pin panel goes back to pickup mode and the
     * camera flies to the pickup when one exists.
     */
    private void showConfirmPickupAddress() {
        removeRoute();
        showPointOnMap(true);
        setMapPickerMode(true);
        mButtonConfirmOrFind.setText(R.string.action_confirm_pickup_location);
        animateCameraTo(this.pickupLocation);
        animateConfirmButton();
    }

    /**
     * Resets to the starting state. It clears every marker and the route from the map, unlocks the
     * drawer, shows the hamburger and favourites, and forgets the destination, while the pickup is
     * kept.
     */
    private void showFirstScreen() {
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            googleMap.clear();
        }
        // Lock mode 0 here undoes the mode 1 that showFavouriteEditor sets.
        this.mDrawerLayoutMain.setDrawerLockMode(0);
        this.mLinearLayoutHamburger.setVisibility(View.VISIBLE);
        this.mTextViewPinOnMapFavourites.setVisibility(View.VISIBLE);
        this.mFrameLayoutPointOnMapDivider.setVisibility(View.VISIBLE);
        getSupportActionBar().setTitle(R.string.APP_NAME);
        this.mTextViewDestinationPoint.setVisibility(View.GONE);
        this.mRecyclerViewPinOnMapFavourites.setVisibility(View.GONE);
        this.mButtonConfirmOrFind.setVisibility(View.VISIBLE);
        showPointOnMap(true);
        this.mSwitchFilters.setChecked(false);
        this.destinationLocation = null;
        this.mTextViewDestinationPoint.setText("");
        this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_white_rounded);
        setMapPickerMode(true);
        this.mButtonConfirmOrFind.setText(R.string.action_confirm_pickup_location);
        animateConfirmButton();
    }

    private void showConfirmPickupMap() {
        removeRoute();
        showPointOnMap(true);
        setMapPickerMode(true);
        mButtonConfirmOrFind.setText(R.string.action_confirm_pickup_location);
        animateCameraTo(this.pickupLocation);
        animateConfirmButton();
    }

    /**
     * True only when fixed pricing is on and no destination has been chosen yet. Both the button
     * label in showFindTaxi and the branch in onConfirmLocation depend on it.
     */
    private boolean isDestinationNeededForFixedPrice() {
        return this.fixedPriceEnabled && this.destinationLocation == null;
    }

    /**
     * Entry point for locating the user. In the favourite editor it does nothing, so the map stays
     * on the favourite. Otherwise it requests both location permissions and starts updates only if
     * they are granted; a denial starts nothing.
     */
    private void positionMe() {
        Timber.i(TAG, "Position Me");
        if (this.currentScreen == MainScreen.EDIT_FAVOURITE) {
            return;
        }
        this.disposables.add(this.rxPermissions.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        startLocationUpdates();
                    }
                }));
    }

    /**
     * Removes the most recently drawn route polyline if there is one; the reference itself is
     * kept.
     */
    private void removeRoute() {
        Polyline polyline = this.routePolyline;
        if (polyline != null) {
            polyline.remove();
        }
    }

    /**
     * Pulse played after each screen change: the button shrinks to 0.9 over 300 ms, then the
     * listener scales it back to 1.0 over 200 ms, about 500 ms in all.
     */
    private void animateConfirmButton() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mButtonConfirmOrFind, "scaleX", new float[]{0.9f}).setDuration(300);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mButtonConfirmOrFind, "scaleY", new float[]{0.9f}).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
        // The listener is attached just after start. onAnimationEnd only fires when the 300 ms run
        // ends on the UI thread, so the callback is still received.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(MainActivity.this.mButtonConfirmOrFind, "scaleX", new float[]{1.0f}).setDuration(200);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(MainActivity.this.mButtonConfirmOrFind, "scaleY", new float[]{1.0f}).setDuration(200);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(scaleX).with(scaleY);
                animatorSet.start();
            }
        });
    }

    /**
     * Wires the address box to PlaceAutocompleteAdapter backed by placesClient, so onCreate must
     * create placesClient before calling this. Suggestions start after 2 typed characters.
     */
    private void setupAddressAutocomplete() {
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setDropDownHorizontalOffset(6);
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setDropDownVerticalOffset(1);
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setSelectAllOnFocus(true);
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.list_item_shape));
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setThreshold(2);
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setAdapter(new PlaceAutocompleteAdapter(this, R.layout.list_item, this.placesClient));
        // Selecting a suggestion shows a shortened label at once, then fetches the place's
        // coordinates off the main thread. The resulting Address2 replaces the label and becomes
        // the pickup or the destination according to pickupMode.
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setOnItemClickListener((adapterView, view, position, id) -> {
            AutocompletePrediction item;
            String str;
            analytics.logEventWithParameter("Address selected", "pickup", Boolean.valueOf(this.pickupMode));
            item = (AutocompletePrediction) adapterView.getItemAtPosition(position);
            str = item.getFullText(null).toString();
            // keep only the first two parts of the address when present
            try {
                // For example, "Main St 5, Town, Country" becomes "Main St 5, Town". For text
                // without a comma, split[1] throws and the catch keeps the full text.
                String[] split = item.getFullText(null).toString().split(",");
                str = split[0] +
                        "," +
                        split[1];
            } catch (Exception ignored) {
            }

            this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(str);

            // The lookup runs on the io scheduler and the result is handled on the main thread; a
            // null address changes nothing, and an error only shows a toast.
            PlaceResolver.fetchPlaceLocation(this.placesClient, item).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Consumer<Address2>) address2 -> {
                if (address2 != null) {
                    this.selectedAddress = address2;
                    this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(address2.getAddress());

                    // A destination also gets the yellow row background. That background is
                    // applied wherever a destination is set and reset to white wherever it is
                    // cleared.
                    if (this.pickupMode) {
                        this.pickupLocation = address2;
                        this.mTextViewPickupPoint.setText(address2.getAddress());
                    } else {
                        this.destinationLocation = address2;
                        this.mTextViewDestinationPoint.setText(address2.getAddress());
                        this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_yellow_rounded);
                    }
                    // The camera move is programmatic, so the idle listener does not geocode the
                    // centre again and overwrite this address.
                    GoogleMap googleMap = this.googleMap;
                    if (googleMap != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(address2.getLatitude(), address2.getLongitude())));
                    }
                }
            }, (Consumer<Throwable>) th -> {
                Toast.makeText(this, "Error getting address", Toast.LENGTH_SHORT).show();
                Timber.e(th, "Getting location for address");
            });

            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.mDelayAutoCompleteTextViewPointOnMapAddress.getWindowToken(), 0);
            this.mDelayAutoCompleteTextViewPointOnMapAddress.clearFocus();
        });
        // Keeps the soft keyboard in step with focus: it is shown when the box gains focus and
        // hidden when the box loses it. Camera movement clears focus, so dragging the map also
        // closes the keyboard.
        this.mDelayAutoCompleteTextViewPointOnMapAddress.setOnFocusChangeListener((view, hasFocus) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (hasFocus) {
                inputMethodManager.showSoftInput(this.mDelayAutoCompleteTextViewPointOnMapAddress, 1);
            } else {
                inputMethodManager.hideSoftInputFromWindow(this.mDelayAutoCompleteTextViewPointOnMapAddress.getWindowToken(), 0);
            }
        });
        this.mDelayAutoCompleteTextViewPointOnMapAddress.clearFocus();
    }

    /**
     * Offers the partner app. It tries the store app's market URI first and falls back to the web
     * page when no activity can handle that URI.
     */
    private void showPartnerAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.forus_taxi_app_dialog_title);
        builder.setMessage(R.string.forus_taxi_app_dialog_message);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.forus_taxi_app_dialog_download_button, (dialogInterface, which) -> {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://play.google.com/store/apps/details?id=com.example.taxiapp"));
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.taxiapp"));
                startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.action_close, (dialogInterface, which) -> dialogInterface.dismiss());
        builder.show();
    }

    // shows the partner app dialog at most once a day
    private void maybeShowPartnerAppDialog() {
        // The preference holds the day string of the last showing. The dialog appears whenever
        // today's formatted day differs from it, and today's string is written right after.
        AppPreferences preferenceHelper = new AppPreferences(this);
        String format = DATE_FORMAT.format(new Date());
        if (!format.equals(preferenceHelper.getPreference("PREF_FORUS_TAXI_APP_DIALOG_SHOWN_AT"))) {
            showPartnerAppDialog();
            preferenceHelper.putPreference("PREF_FORUS_TAXI_APP_DIALOG_SHOWN_AT", format);
        }
    }

    /**
     * Builds one view per filter into the always-visible container when the argument is true, or
     * into the expandable one when it is false. A filter is placed only when its alwaysVisible
     * flag equals the argument, so calling once with each value splits the list without
     * duplicates. Any other type, and a switch that has options, produce no view.
     */
    private void addFilterViews(boolean alwaysVisible) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, DimensionUtils.dpToPx(8), 0, 0);
        List<SearchFilter> list = this.filters;
        if (list != null) {
            for (SearchFilter searchFilter : list) {
                if (searchFilter.type.equals("switch") && searchFilter.options == null) {
                    SwitchCompat switchView = new SwitchCompat(this);
                    switchView.setText(searchFilter.name);
                    switchView.setChecked(searchFilter.selected);
                    switchView.setLayoutParams(layoutParams);
                    switchView.setTag(searchFilter.name);
                    switchView.setTextSize(0, getResources().getDimension(R.dimen.text_size));
                    switchView.setPadding(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(8));
                    switchView.setBackground(getResources().getDrawable(R.drawable.gray_rounded_background));
                    switchView.setTextColor(getResources().getColor(R.color.taxofon_yellow));
                    // The switch writes straight into the filter object, so the choice reaches
                    // TaxiesActivity through filters without any read-back.
                    switchView.setOnCheckedChangeListener((compoundButton, checked) -> searchFilter.selected = checked);
                    if (searchFilter.alwaysVisible && alwaysVisible) {
                        this.mLinearLayoutSearchFiltersAlwaysVisible.addView(switchView);
                    } else if (!searchFilter.alwaysVisible && !alwaysVisible) {
                        this.mLinearLayoutSearchFilters.addView(switchView);
                    }
                } else if (searchFilter.type.equals("wheel")) {
                    WheelWithLabelView wheelWithLabelView = new WheelWithLabelView(this, searchFilter);
                    if (searchFilter.alwaysVisible && alwaysVisible) {
                        this.mLinearLayoutSearchFiltersAlwaysVisible.addView(wheelWithLabelView);
                    } else if (!searchFilter.alwaysVisible && !alwaysVisible) {
                        this.mLinearLayoutSearchFilters.addView(wheelWithLabelView);
                    }
                } else if (searchFilter.type.equals("h_list")) {
                    LinearLayout horizontalPicker = new HorizontalPicker(this, searchFilter);
                    horizontalPicker.setLayoutParams(layoutParams);
                    if (searchFilter.alwaysVisible && alwaysVisible) {
                        this.mLinearLayoutSearchFiltersAlwaysVisible.addView(horizontalPicker);
                    } else if (!searchFilter.alwaysVisible && !alwaysVisible) {
                        this.mLinearLayoutSearchFilters.addView(horizontalPicker);
                    }
                } else if (searchFilter.type.equals("modal_list")) {
                    // A modal_list filter becomes the payment picker. The continue skips setup
                    // when the filter belongs to the other container, which also leaves
                    // paymentPicker pointing at a view that was actually added.
                    if (searchFilter.alwaysVisible && alwaysVisible) {
                        this.paymentPicker = new PickerView(this, searchFilter);
                        this.mLinearLayoutSearchFiltersAlwaysVisible.addView(this.paymentPicker);
                    } else if (!searchFilter.alwaysVisible && !alwaysVisible) {
                        this.paymentPicker = new PickerView(this, searchFilter);
                        this.mLinearLayoutSearchFilters.addView(this.paymentPicker);
                    } else {
                        continue;
                    }

                    // onActivityResult matches request code 223, marks the chosen option in the
                    // filter and updates this picker.
                    this.paymentPicker.setOnClickListener(v -> startActivityForResult(PaymentMethodActivity.createIntent(this, searchFilter.options), 223));

                    // Follows the current paymentWarning value; setPaymentWarning changes the
                    // visibility again later.
                    if (!this.paymentWarning) {
                        this.paymentPicker.setVisibility(View.VISIBLE);
                    } else {
                        this.paymentPicker.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Blacklisted users are sent to UnpaidActivity instead of searching. With no pickup nothing
     * happens, and the same holds when a destination is required but missing. Otherwise
     * TaxiesActivity gets both points, the live filters and the fixed-price flag; a null
     * destination is passed on only when a destination is optional.
     */
    private void searchTaxi(boolean fixedPrice) {
        this.analytics.logEvent("Search Taxi");
        if (this.userManager.isBlacklisted()) {
            startActivity(UnpaidActivity.newIntent(this));
        } else if (this.pickupLocation != null) {
            if (this.destinationMandatory) {
                Address2 address2 = this.destinationLocation;
                if (address2 != null) {
                    startActivity(TaxiesActivity.newIntent(this, this.pickupLocation, address2, this.filters, fixedPrice));
                }
            } else {
                startActivity(TaxiesActivity.newIntent(this, this.pickupLocation, this.destinationLocation, this.filters, fixedPrice));
            }
        }
    }

    /**
     * true shows the draggable pickup pin over a live map. false shades the map, whose touch
     * listener from onCreate swallows gestures, and hides every pin.
     */
    private void setMapPickerMode(boolean pickerVisible) {
        if (pickerVisible) {
            this.mLinearLayoutMapShade.setVisibility(View.GONE);
            this.mTextViewPickUpMap.setVisibility(View.GONE);
            this.mFrameLayoutUserPositionPin.setVisibility(View.VISIBLE);
            this.mImageViewPinPickup.setVisibility(View.VISIBLE);
            this.mImageViewPinDestination.setVisibility(View.GONE);
            return;
        }
        this.mLinearLayoutMapShade.setVisibility(View.VISIBLE);
        this.mTextViewPickUpMap.setVisibility(View.VISIBLE);
        this.mFrameLayoutUserPositionPin.setVisibility(View.GONE);
        this.mImageViewPinPickup.setVisibility(View.GONE);
        this.mImageViewPinDestination.setVisibility(View.GONE);
    }

    @Override
    public void showGenericError() {
        DialogFactory.createSimpleDialog(this, "Something went wrong").show();
    }

    @Override
    public void hideNoConnection() {
        this.mLinearLayoutNoConnection.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * The dialog cannot be cancelled, so the user can only open this package's store listing or
     * quit, which finishes the activity.
     */
    @Override
    public void showUpdateAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(R.string.title_update_app);
        builder.setMessage(R.string.msg_update_app);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.action_update, (dialog, which) -> {
            String packageName = getPackageName();
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException unused) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        });
        builder.setNegativeButton(R.string.action_quit, (dialog, which) -> finish());
        builder.show();
    }

    /**
     * Reuses the no-connection banner for the blacklist notice. The button target is chosen at tap
     * time, so if the status changes before the tap, PaymentActivity opens instead of
     * UnpaidActivity.
     */
    @Override
    public Snackbar showBlacklisted() {
        this.mTextViewErrorConnectingToServer.setText(R.string.title_blacklisted);
        this.mButtonInternetSettings.setText(R.string.action_details);
        this.mButtonInternetSettings.setOnClickListener(view -> startActivity(this.userManager.isBlacklisted() ? UnpaidActivity.newIntent(this) : PaymentActivity.createIntent(this)));
        this.mLinearLayoutNoConnection.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Shows a positioning dialog and listens for fixes, keeping at most one subscription: a
     * running one is disposed and its dialog dismissed first. The runtime permission check applies
     * only from API 23, since earlier versions grant permissions at install.
     */
    protected void startLocationUpdates() {
        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 || checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0)) {
            Timber.w("Location permissions are not granted");
            return;
        }
        Disposable disposable = this.locationDisposable;
        if (disposable != null) {
            disposable.dispose();
            this.locationDisposable = null;
            Log.d(TAG, "Reinit getting location updates");
            WeakReference<LoadingDialog> weakReference = this.positioningDialogRef;
            if (weakReference != null) {
                DialogFragment dialog = weakReference.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.positioningDialogRef = null;
            }
        }

        LoadingDialog newInstance = LoadingDialog.newInstance(getString(R.string.title_positioning_user), true);
        this.positioningDialogRef = new WeakReference<>(newInstance);
        newInstance.show(getSupportFragmentManager(), "dialog");
        // Fixes with an accuracy radius of 150 m or more are dropped. The 10-second timeout turns
        // a long gap between fixes into an error, and the error handler then falls back to the
        // last known location.
        this.locationDisposable = LocationProvider.getInstance(getApplicationContext()).getLocationUpdates(this.locationRequest).timeout(10L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).filter(location -> {
            return location.getAccuracy() < 150.0f;
        }).subscribe(location -> {
            Timber.d("New location: %s", location.toString());
            try {
                DialogFragment dialog = this.positioningDialogRef.get();
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                this.positioningDialogRef = null;
            } catch (Exception e) {
                Timber.e(e, "Dismissing dialog");
            }
            onLocationReceived(location);
        }, error -> {
            Timber.e(error, "locationSubscription");
            // After a SecurityException no last-location lookup is tried. For other errors the
            // cached fix is used when the task is available.
            if (!(error instanceof SecurityException)) {
                Task task = LocationProvider.getInstance(getApplicationContext()).getLastLocation();
                if (task != null) {
                    task.addOnSuccessListener((OnSuccessListener<Location>) location -> onLocationReceived(location));
                }
            }
            // The try also covers positioningDialogRef having already been set to null by an
            // earlier fix.
            try {
                DialogFragment dialog = this.positioningDialogRef.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.positioningDialogRef = null;
            } catch (Exception e) {
                Timber.e(e, "Dismissing dialog");
            }
            // The map fragment starts invisible, so it is revealed here even when no fix arrived.
            try {
                Fragment supportMapFragment = (SupportMapFragment) mapFragmentRef.get();
                if (supportMapFragment != null) {
                    View view = supportMapFragment.getView();
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        });
    }

    /**
     * Called from onPause so that updates stop while the activity is in the background. A second
     * call with nothing running only sets the field to null.
     */
    protected void stopLocationUpdates() {
        Disposable disposable = this.locationDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.locationDisposable.dispose();
        }
        this.locationDisposable = null;
    }

    /**
     * Finishes after starting registration, so back from registration does not return to this
     * screen.
     */
    @Override
    public void onCustomerNotRegistered() {
        Toast.makeText(this, R.string.err_customer_not_registered, Toast.LENGTH_SHORT).show();
        startActivity(RegistrationActivity.createIntent(this));
        finish();
    }

    @Override
    public void openLogin() {
        Intent intent = RegisterLoginActivity.newIntent(this);
        // These flags clear the task, leaving the login screen as its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Flips the current visibility instead of setting a value, so the result depends on the state
     * before the call.
     */
    @Override
    public void toggleNoFavourites() {
        TextView textView = this.mTextViewNoFavourites;
        textView.setVisibility(textView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Bus handler for locale changes. Views keep the texts they were inflated with, so each label
     * is reloaded from resources. The main button goes back to the pickup wording whatever
     * currentScreen is, and the banner text follows the blacklist status.
     */
    @Subscribe
    public void languageChange(LocaleChangedEvent event) {
        this.mTextViewPointOnMapTitle.setText(R.string.title_pickup_point);
        this.mButtonConfirmOrFind.setText(R.string.action_confirm_pickup_location);
        this.mTextViewPinOnMapFavourites.setText(R.string.title_favourites);
        this.mTextViewDestination.setText(R.string.title_destination);
        this.mTextViewPickUpMap.setText(R.string.title_map);
        this.mTextViewDestinationMap.setText(R.string.title_map);
        this.mTextViewPickup.setText(R.string.title_pickup_point);
        this.mTextFilters.setText(R.string.title_filters);
        this.mTextViewNoFavourites.setText(R.string.title_no_favourites);
        this.mTextViewMenuItemProfile.setText(R.string.action_profile);
        this.mTextViewMenuItemRides.setText(R.string.action_rides);
        this.mTextViewMenuItemFavourites.setText(R.string.action_favorites);
        this.mTextViewMenuItemSettings.setText(R.string.action_settings);
        this.mTextViewMenuItemPaymentMethods.setText(R.string.action_payment_methods);
        this.mTextViewMenuItemPaymentReports.setText(R.string.title_payment_reports);
        this.mTextViewMenuItemLogout.setText(R.string.action_logout);
        if (!this.userManager.isBlacklisted()) {
            this.mTextViewErrorConnectingToServer.setText(R.string.err_connecting_to_server);
            this.mButtonInternetSettings.setText(R.string.title_settings);
            return;
        }
        this.mTextViewErrorConnectingToServer.setText(R.string.title_blacklisted);
        this.mButtonInternetSettings.setText(R.string.action_details);
    }

    @Override
    public void showConnectionError() {
        this.mTextViewErrorConnectingToServer.setText(getString(R.string.err_connecting_to_server));
        this.mButtonInternetSettings.setText(getString(R.string.action_settings));
        mLinearLayoutNoConnection.setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the request code. 223 is the payment picker from addFilterViews, and 9956
     * returns a favourite tagged for pickup or destination. 12333 restarts positioning on success
     * or swaps locationRequest on resultCode 0. 11523 and 11524 return an autocomplete Place for
     * the pickup and the destination.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 223) {
            if (requestCode != 9956) {
                if (requestCode != 12333) {
                    if (requestCode != 11523) {
                        if (requestCode == 11524 && resultCode == -1) {
                            // Destination from autocomplete: it is stored, shown in the row,
                            // marked yellow and pinned with the resized destination icon, then the
                            // camera fits both points. googleMap must already be ready.
                            Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                            this.destinationLocation = Address2.of(placeFromIntent.getName().toString(), placeFromIntent.getLatLng().latitude, placeFromIntent.getLatLng().longitude);
                            this.mTextViewDestinationPoint.setText(placeFromIntent.getName());
                            this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_yellow_rounded);
                            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.pin_destination, null);
                            BitmapDescriptor fromBitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.resize(decodeResource, (int) getResources().getDimension(R.dimen.map_point_width), (int) getResources().getDimension(R.dimen.map_point_height)));
                            MarkerOptions markerOptions = new MarkerOptions().position(placeFromIntent.getLatLng()).icon(fromBitmap);
                            this.destinationMarker = this.googleMap.addMarker(markerOptions);
                            updateCameraForRoute();
                        }
                    } else if (resultCode == -1) {
                        // Pickup from autocomplete follows the same steps with the pickup icon;
                        // updateCameraForRoute then also includes the destination if one is set.
                        Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                        this.pickupLocation = Address2.of(placeFromIntent.getName().toString(), placeFromIntent.getLatLng().latitude, placeFromIntent.getLatLng().longitude);
                        this.mTextViewPickupPoint.setText(placeFromIntent.getName());
                        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), R.drawable.pin_pickup, null);
                        BitmapDescriptor fromBitmap2 = BitmapDescriptorFactory.fromBitmap(BitmapUtils.resize(decodeResource2, (int) getResources().getDimension(R.dimen.map_point_width), (int) getResources().getDimension(R.dimen.map_point_height)));
                        MarkerOptions markerOptions2 = new MarkerOptions().position(placeFromIntent.getLatLng()).icon(fromBitmap2);
                        this.pickupMarker = this.googleMap.addMarker(markerOptions2);
                        updateCameraForRoute();
                    }
                } else if (resultCode != -1) {
                    if (resultCode == 0) {
                        Timber.d("Location settings denied");
                        // Falls back to priority 102 in place of 100, keeping the 5-second
                        // interval and the expiration. The change takes effect the next time
                        // startLocationUpdates runs.
                        this.locationRequest = LocationRequest.create().setPriority(102).setExpirationDuration(TimeUnit.SECONDS.toMillis(20000L)).setInterval(5000L);
                    }
                } else {
                    positionMe();
                }
            } else {
                if (intent == null) {
                    return;
                }
                // The key_tag extra decides which point the favourite fills. A pickup also moves
                // the camera at zoom 15, while a destination only updates its row.
                String tag = intent.getStringExtra("key_tag");
                Favourite selected = (Favourite) intent.getParcelableExtra("extra_favourite");
                if (tag.equals("tag_pickup")) {
                    this.pickupLocation = Address2.of(selected.getAddress(), selected.getLatitude(), selected.getLongitude());
                    this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selected.getLatitude(), selected.getLongitude()), 15.0f));
                    this.mTextViewPickupPoint.setText(selected.getAddress());
                } else if (tag.equals("tag_destination")) {
                    this.destinationLocation = Address2.of(selected.getAddress(), selected.getLatitude(), selected.getLongitude());
                    this.mTextViewDestinationPoint.setText(this.destinationLocation.getAddress());
                    this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_yellow_rounded);
                }
            }
        } else if (resultCode == -1) {
            // Leaves exactly one option selected in each modal_list filter. All options are
            // cleared, then the returned option is marked where an equal one exists, or appended
            // already selected. Matching relies on MutableOption's equals.
            MutableOption mutableOption = (MutableOption) intent.getParcelableExtra("extra_selected_option");
            List<SearchFilter> list = this.filters;
            if (list != null) {
                for (SearchFilter searchFilter : list) {
                    if (searchFilter.type.equals("modal_list")) {
                        for (MutableOption option : searchFilter.options) {
                            option.selected = false;
                        }
                        if (searchFilter.options.contains(mutableOption)) {
                            searchFilter.options.get(searchFilter.options.indexOf(mutableOption)).selected = true;
                        } else {
                            mutableOption.selected = true;
                            searchFilter.options.add(mutableOption);
                        }
                    }
                }
            }
            // Every modal_list filter gets the option, but only the one picker held in
            // paymentPicker is refreshed.
            this.paymentPicker.setSelectedOption(mutableOption);
        }
    }

    /**
     * Back is resolved in order: pop a fragment, close the drawer, then step back through the
     * screen states. The always-visible filter container is emptied on every press before any of
     * this, and showFindTaxi fills it again.
     */
    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        this.mLinearLayoutSearchFiltersAlwaysVisible.removeAllViews();
        if (backStackCount > 0) {
            super.onBackPressed();
        } else if (this.mDrawerLayoutMain.isDrawerOpen(8388613)) {
            this.mDrawerLayoutMain.closeDrawer(8388613);
        } else {
            MainScreen mainScreen = this.currentScreen;
            // From a pickup step the default back handling of the activity runs.
            if (mainScreen == MainScreen.CONFIRM_PICKUP_MAP || mainScreen == MainScreen.CONFIRM_PICKUP_ADDRESS) {
                super.onBackPressed();
            } else if (mainScreen == MainScreen.CONFIRM_DESTINATION_MAP || mainScreen == MainScreen.CONFIRM_DESTINATION_ADDRESS || mainScreen == MainScreen.CONFIRM_DESTINATION_FIXED_PRICE || mainScreen == MainScreen.CONFIRM_DESTINATION_MANDATORY) {
                this.destinationLocation = null;
                this.screenStateSubject.onNext(this.destinationMandatory ? MainScreen.FIRST_SCREEN : MainScreen.FIND_TAXI);
                return;
            } else if (mainScreen == MainScreen.FIND_TAXI) {
                this.screenStateSubject.onNext(MainScreen.FIRST_SCREEN);
            } else if (mainScreen == MainScreen.ADD_FAVOURITE || mainScreen == MainScreen.EDIT_FAVOURITE) {
                startActivity(FavouritesActivity.getStartIntent(this));
                this.screenStateSubject.onNext(MainScreen.FIRST_SCREEN);
            } else {
                super.onBackPressed();
            }
            // The branches that do not return clear every marker and the route.
            GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                googleMap.clear();
            }
        }
    }

    @OnClick(2131362072)
    public void onCloseNavViewClick() {
        if (this.mDrawerLayoutMain.isDrawerOpen(8388613)) {
            this.mDrawerLayoutMain.closeDrawer(8388613);
        }
    }

    /**
     * Main button handler; what it does depends on currentScreen.
     */
    @OnClick(R.id.button_main_confirm_or_find)
    public void onConfirmLocation() {
        this.mRecyclerViewPinOnMapFavourites.setVisibility(View.GONE);
        MainScreen mainScreen = this.currentScreen;
        if (mainScreen == MainScreen.FIND_TAXI) {
            if (isDestinationNeededForFixedPrice()) {
                this.screenStateSubject.onNext(MainScreen.CONFIRM_DESTINATION_FIXED_PRICE);
            } else {
                searchTaxi(this.fixedPriceEnabled);
            }
        } else if (mainScreen == MainScreen.FIRST_SCREEN || mainScreen == MainScreen.CONFIRM_PICKUP_MAP || mainScreen == MainScreen.CONFIRM_PICKUP_ADDRESS) {
            this.analytics.logEvent("Confirm location click");
            if (this.pickupLocation != null) {
                updateCameraForRoute();
                if (this.destinationLocation != null) {
                    LatLng pickupLatLng = new LatLng(this.pickupLocation.getLatitude(), this.pickupLocation.getLongitude());
                    requestDirections(pickupLatLng, new LatLng(this.destinationLocation.getLatitude(), this.destinationLocation.getLongitude()));
                }
                this.presenter.loadSearchFilters(this.pickupLocation, this.countryCode);
                return;
            }
            Toast.makeText(this, R.string.msg_set_your_location, Toast.LENGTH_SHORT).show();
        } else if (mainScreen == MainScreen.CONFIRM_DESTINATION_MAP || mainScreen == MainScreen.CONFIRM_DESTINATION_ADDRESS || mainScreen == MainScreen.CONFIRM_DESTINATION_FIXED_PRICE || mainScreen == MainScreen.CONFIRM_DESTINATION_MANDATORY) {
            this.analytics.logEvent("Confirm destination click");
            // Confirming a destination pins it, fits the camera and requests a route. The
            // fixed-price flow then searches at once, and every other flow returns to FIND_TAXI.
            // pickupLocation is dereferenced, so a pickup must already exist.
            if (this.destinationLocation != null) {
                Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.pin_destination, null);
                BitmapDescriptor fromBitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.resize(decodeResource, (int) getResources().getDimension(R.dimen.map_point_width), (int) getResources().getDimension(R.dimen.map_point_height)));
                MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(this.destinationLocation.getLatitude(), this.destinationLocation.getLongitude())).icon(fromBitmap);
                this.destinationMarker = this.googleMap.addMarker(markerOptions);
                updateCameraForRoute();
                requestDirections(new LatLng(this.pickupLocation.getLatitude(), this.pickupLocation.getLongitude()), new LatLng(this.destinationLocation.getLatitude(), this.destinationLocation.getLongitude()));
                if (this.currentScreen == MainScreen.CONFIRM_DESTINATION_FIXED_PRICE) {
                    searchTaxi(this.fixedPriceEnabled);
                } else {
                    this.screenStateSubject.onNext(MainScreen.FIND_TAXI);
                }
            } else {
                Toast.makeText(this, R.string.msg_set_your_location, Toast.LENGTH_SHORT).show();
            }
        } else if (mainScreen == MainScreen.ADD_FAVOURITE || mainScreen == MainScreen.EDIT_FAVOURITE) {
            // Favourite editor: asks for a name, pre-filled when editing, limited to 120
            // characters.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            builder.setTitle(R.string.title_favourite_name);
            builder.setMessage(R.string.msg_favourite_name);
            EditText editText = new EditText(this);
            Favourite current = this.favourite;
            if (current != null && current.getTitle() != null) {
                editText.setText(this.favourite.getTitle());
            }
            editText.setHint(R.string.placeholder_favourite_name);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
            builder.setView(editText);
            builder.setPositiveButton(R.string.dialog_action_ok, (dialogInterface, which) -> {
                String name = editText.getText().toString();
                Intent intent = new Intent();
                // A new favourite gets local id 0 and remote id -1. An edited one keeps both ids
                // of the favourite it was opened with, and the creation time is the current time.
                long id = this.favourite == null ? 0L : this.favourite.getFavouriteId();
                // This return leaves the dialog closed without setting a result, so the user can
                // move the pin and confirm again.
                if (this.selectedAddress == null) {
                    Toast.makeText(this, R.string.msg_set_your_location, Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = this.selectedAddress.getAddress();
                double latitude = this.selectedAddress.getLatitude();
                double longitude = this.selectedAddress.getLongitude();
                long currentTimeMillis = System.currentTimeMillis();
                long remoteId = this.favourite == null ? -1L : this.favourite.getServerId();
                intent.putExtra("extra_favourite", Favourite.create(id, address, latitude, longitude, currentTimeMillis, name, remoteId));
                // Hands the favourite to the activity that started this one for a result, then
                // closes.
                setResult(-1, intent);
                finish();
            });
            builder.setNegativeButton(R.string.action_cancel, (dialogInterface, which) -> dialogInterface.cancel());
            builder.show();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle bundle) {
        // Order matters here. Injection comes before any use of presenter or bus, ButterKnife.bind
        // must follow setContentView, and the screen subscriber below must exist before anything
        // calls onNext.
        super.onCreate(bundle);
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        this.bus.register(this);
        this.presenter.attachView(this);
        // The session check starts as soon as the view is attached; its outcome arrives through
        // the MainView callbacks.
        this.presenter.checkSession();
        this.rxPermissions = new RxPermissions(this);
        this.disposables = new CompositeDisposable();
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        // The map stays invisible until a location result, a location error or the favourite
        // editor reveals it.
        supportMapFragment.getView().setVisibility(View.INVISIBLE);
        this.mapFragmentRef = new WeakReference<>(supportMapFragment);
        // The shade swallows every touch, so the map cannot be dragged while it is covered.
        this.mLinearLayoutMapShade.setOnTouchListener((view, motionEvent) -> true);
        setupToolbar(false);
        // getCallingActivity is non-null only when the activity was started for a result. A
        // favourite extra then means edit mode, and no extra means add mode.
        if (getCallingActivity() != null) {
            if (getIntent() != null) {
                this.favourite = (Favourite) getIntent().getParcelableExtra("extra_favourite");
            }
            Favourite current = this.favourite;
            if (current != null) {
                this.selectedAddress = Address2.of(current.getAddress(), this.favourite.getLatitude(), this.favourite.getLongitude());
                this.currentScreen = MainScreen.EDIT_FAVOURITE;
                showFavouriteEditor(false);
            } else {
                this.currentScreen = MainScreen.ADD_FAVOURITE;
                showFavouriteEditor(true);
            }
        }
        // Turning filters on adds the non-always-visible views. Turning them off throws away the
        // user's edits by rebuilding filters from fresh copies of defaultFilters and redrawing the
        // always-visible views. Until filters have loaded, the switch is forced back off.
        this.mSwitchFilters.setOnCheckedChangeListener((compoundButton, checked) -> {
            this.analytics.logEventWithParameter("Filter click", "open", Boolean.valueOf(true));
            if (this.defaultFilters == null || this.filters == null) {
                this.mSwitchFilters.setChecked(false);
            } else if (checked) {
                addFilterViews(false);
                this.mLayoutFilters.setBackground(getResources().getDrawable(R.drawable.bg_white_top_rounded));
                this.mFilterDivider.setVisibility(View.VISIBLE);
            } else {
                // restore filters from the defaults
                this.mLinearLayoutSearchFilters.removeAllViews();
                this.filters = new ArrayList<>();
                for (SearchFilter defaultFilter : this.defaultFilters) {
                    List<MutableOption> options = null;
                    if (defaultFilter.options != null) {
                        options = new ArrayList<>();
                        for (MutableOption option : defaultFilter.options) {
                            options.add(new MutableOption(option));
                        }
                    }
                    SearchFilter searchFilter = new SearchFilter(defaultFilter);
                    searchFilter.options = options;
                    this.filters.add(searchFilter);
                }
                this.mLinearLayoutSearchFiltersAlwaysVisible.removeAllViews();
                addFilterViews(true);
                this.mLayoutFilters.setBackground(getResources().getDrawable(R.drawable.bg_white_rounded));
                this.mFilterDivider.setVisibility(View.GONE);
            }
        });
        // The only subscriber of screenStateSubject. It records the state before drawing, so show
        // methods that read currentScreen see the new value.
        this.screenStateSubject.subscribe((Action1<MainScreen>) screen -> {
            Timber.d("Screen state subscriber: %s", screen);
            this.currentScreen = screen;
            if (screen == MainScreen.CONFIRM_PICKUP_MAP) {
                showConfirmPickupMap();
            } else if (screen == MainScreen.CONFIRM_PICKUP_ADDRESS) {
                showConfirmPickupAddress();
            } else if (screen == MainScreen.CONFIRM_DESTINATION_MAP) {
                showConfirmDestinationMap();
            } else if (screen == MainScreen.CONFIRM_DESTINATION_ADDRESS || screen == MainScreen.CONFIRM_DESTINATION_FIXED_PRICE) {
                showConfirmDestinationAddress();
            } else if (screen == MainScreen.FIND_TAXI) {
                showFindTaxi();
            } else if (screen == MainScreen.FIRST_SCREEN) {
                showFirstScreen();
            } else if (screen == MainScreen.CONFIRM_DESTINATION_MANDATORY) {
                showConfirmDestinationMandatory();
            }
        });
        this.mRecyclerViewPinOnMapFavourites.setAdapter(this.favouritesAdapter);
        this.mRecyclerViewPinOnMapFavourites.setLayoutManager(new LinearLayoutManager(this));
        // A tapped favourite becomes the pickup or the destination according to pickupMode, the
        // camera flies there at zoom 15, and the pin and button hidden by showFavourites are
        // restored.
        this.favouritesAdapter.getItemClicks().subscribe((Action1<Favourite>) clicked -> {
            this.mButtonConfirmOrFind.setVisibility(View.VISIBLE);
            this.analytics.logEventWithParameter("Favourite selected", "pickup", Boolean.valueOf(this.pickupMode));
            this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(clicked.getAddress());
            if (this.pickupMode) {
                this.pickupLocation = Address2.of(clicked.getAddress(), clicked.getLatitude(), clicked.getLongitude());
                this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(clicked.getLatitude(), clicked.getLongitude()), 15.0f));
                this.mTextViewPickupPoint.setText(clicked.getAddress());
            } else {
                this.mTextViewDestinationPoint.setText(clicked.getAddress());
                this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_yellow_rounded);
                this.destinationLocation = Address2.of(clicked.getAddress(), clicked.getLatitude(), clicked.getLongitude());
                this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(clicked.getLatitude(), clicked.getLongitude()), 15.0f));
            }
            this.mRecyclerViewPinOnMapFavourites.setVisibility(View.GONE);
            this.mButtonConfirmOrFind.setVisibility(View.VISIBLE);
            this.mFrameLayoutUserPositionPin.setVisibility(View.VISIBLE);
        });
        this.connectionReceiver = new ConnectionReceiver();
        // Registered here and unregistered in onDestroy, unlike internetRegainedReceiver, which
        // follows onResume and onPause.
        registerReceiver(this.connectionReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        this.placesClient = Places.createClient(this);
        // Interval 5000 ms. The expiration is 20000 seconds converted to milliseconds, which is
        // 20,000,000 ms or about 5.6 hours.
        this.locationRequest = LocationRequest.create().setPriority(100).setExpirationDuration(TimeUnit.SECONDS.toMillis(20000L)).setInterval(5000L);
        // Asks for location permissions up front and ignores the answer; positionMe requests them
        // again when it needs them.
        this.disposables.add(this.rxPermissions.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe((Consumer<Boolean>) granted -> {
                }));
        setupAddressAutocomplete();
        this.mTextViewAppVersion.setText(String.format("v%s", "4.4.5"));
        this.presenter.syncFavourites();
    }

    @OnClick(2131362438)
    public void onDestinationMapClick() {
        this.analytics.logEventWithParameter("Map click", "pickup", Boolean.valueOf(false));
        this.mTextViewDestinationPoint.setVisibility(View.VISIBLE);
        // Shows the destination row before switching, so the destination step has its row in view.
        this.screenStateSubject.onNext(MainScreen.CONFIRM_DESTINATION_MAP);
    }

    @OnClick(R.id.text_view_destination_point)
    public void onDestinationPointClick() {
        this.analytics.logEventWithParameter("Address box click", "pickup", Boolean.valueOf(false));
        this.screenStateSubject.onNext(MainScreen.CONFIRM_DESTINATION_ADDRESS);
    }

    /**
     * Toggles the destination row. Taps do nothing when a destination is mandatory, because that
     * flow has its own screen.
     */
    @OnClick(2131362436)
    public void onDestinationViewClicked() {
        if (this.destinationMandatory) {
            return;
        }
        if (this.mTextViewDestinationPoint.getVisibility() != View.VISIBLE) {
            Address2 address2 = this.pickupLocation;
            if (address2 != null) {
                // Opening the row pre-fills its text with the pickup address; destinationLocation
                // itself is not set here.
                this.mTextViewDestinationPoint.setText(address2.getAddress());
                this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_yellow_rounded);
            }
            mTextViewDestinationPoint.setVisibility(View.VISIBLE);
            this.screenStateSubject.onNext(MainScreen.CONFIRM_DESTINATION_ADDRESS);
        } else {
            // Closing clears the destination, its marker and the route, then re-centres on the
            // pickup, which must be set.
            this.removeRoute();
            this.mTextViewDestinationPoint.setText("");
            this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_white_rounded);
            this.destinationLocation = null;
            Marker marker = this.destinationMarker;
            if (marker != null) {
                marker.remove();
            }
            this.updateCameraForRoute();
            mTextViewDestinationPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate's registrations: the bus, the presenter view, the last directions
        // request, the connectivity receiver and the permission disposables.
        super.onDestroy();
        this.bus.unregister(this);
        this.presenter.detachView();
        Subscription subscription = this.directionsSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        ConnectionReceiver receiver = this.connectionReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        this.disposables.dispose();
    }

    /**
     * Toggles the favourites list. Opening it goes through the presenter, and the list only
     * appears when showFavourites is called.
     */
    @OnClick(2131362507)
    public void onFavouritesClick() {
        this.analytics.logEvent("Favourites clicked");
        if (mRecyclerViewPinOnMapFavourites.getVisibility() != View.VISIBLE) {
            presenter.loadFavourites();
        } else {
            mRecyclerViewPinOnMapFavourites.setVisibility(View.GONE);
            mFrameLayoutUserPositionPin.setVisibility(View.VISIBLE);
            mButtonConfirmOrFind.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.menu_item_favourites)
    public void onFavouritesClicked() {
        this.analytics.logEvent("Menu favourites");
        this.mDrawerLayoutMain.closeDrawer(8388613);
        startActivity(FavouritesActivity.getStartIntent(this));
    }

    @OnClick(2131362141)
    public void onHamburgerClick() {
        this.mDrawerLayoutMain.openDrawer(8388613);
    }

    @OnClick(R.id.menu_item_logout)
    public void onLogoutClick() {
        // Logout runs only after confirmation; the drawer is closed before the presenter logs out.
        DialogFactory.createConfirmDialog(this, getString(R.string.dialog_are_you_sure), (dialogInterface, which) -> {
            dialogInterface.dismiss();
            this.mDrawerLayoutMain.closeDrawer(8388613);
            this.presenter.logout();
        }, (dialogInterface, which) -> dialogInterface.dismiss()).show();
    }

    /**
     * Configures the map once it is available, installs the camera listeners that drive address
     * picking, and then either shows the favourite being edited or locates the user.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        this.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Records whether the move came from the user. Only reason 1 sets the flag; the other two
        // listed reasons clear it. Any move also removes focus from the address box.
        this.googleMap.setOnCameraMoveStartedListener(reason -> {
            this.mDelayAutoCompleteTextViewPointOnMapAddress.clearFocus();
            if (reason == 1) {
                this.cameraMovedByUser = true;
            } else if (reason == 2) {
                this.cameraMovedByUser = false;
            } else if (reason == 3) {
                this.cameraMovedByUser = false;
            }
        });
        // While the user drags, the button, address panel and favourites list are hidden and the
        // pin is shown, so the map is not covered.
        this.googleMap.setOnCameraMoveListener(() -> {
            if (this.cameraMovedByUser) {
                this.mButtonConfirmOrFind.setVisibility(View.GONE);
                this.mRelativeLayoutPointOnMap.setVisibility(View.GONE);
                this.mDelayAutoCompleteTextViewPointOnMapAddress.clearFocus();
                this.mRecyclerViewPinOnMapFavourites.setVisibility(View.GONE);
                if (this.mTextViewNoFavourites.getVisibility() == View.VISIBLE) {
                    this.mTextViewNoFavourites.setVisibility(View.GONE);
                }
                this.mFrameLayoutUserPositionPin.setVisibility(View.VISIBLE);
            }
        });
        // When the camera stops, the controls return except on FIND_TAXI. Only user-driven moves
        // are reverse-geocoded, so programmatic camera moves never overwrite the chosen address.
        this.googleMap.setOnCameraIdleListener(() -> {
            if (this.currentScreen != MainScreen.FIND_TAXI) {
                this.mButtonConfirmOrFind.setVisibility(View.VISIBLE);
                this.mRelativeLayoutPointOnMap.setVisibility(View.VISIBLE);
            }
            if (!this.cameraMovedByUser) {
                return;
            }
            LatLng latLng = this.googleMap.getCameraPosition().target;
            // Reverse geocoding of the centre runs on the io scheduler with an English locale. An
            // empty result emits nothing, and an IOException shows the connection banner.
            Observable.create((Observable.OnSubscribe<Address2>) emitter -> {
                try {
                    List<Address> fromLocation = new Geocoder(getApplicationContext(), Locale.ENGLISH).getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (fromLocation.size() > 0) {
                        emitter.onNext(Address2.of(formatAddress(fromLocation.get(0)), latLng.latitude, latLng.longitude));
                    }
                } catch (IOException e) {
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(address2 -> {
                this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(address2.getAddress());
                this.selectedAddress = address2;
                if (pickupMode) {
                    mTextViewPickupPoint.setText(address2.getAddress());
                    this.pickupLocation = address2;
                } else {
                    mTextViewDestinationPoint.setText(address2.getAddress());
                    mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_yellow_rounded);
                    this.destinationLocation = address2;
                }
                // A successful lookup proves connectivity, so the banner is hidden unless it is
                // carrying the blacklist notice.
                if (!this.userManager.isBlacklisted()) {
                    this.mLinearLayoutNoConnection.setVisibility(View.GONE);
                }
            }, th -> {
                Timber.e(th, "Getting center position address");
                showConnectionError();
            });
        });
        // In the editor the map is revealed at once and centred on the favourite at zoom 18,
        // instead of on the user's position.
        if (this.currentScreen == MainScreen.EDIT_FAVOURITE) {
            Fragment supportMapFragment = (SupportMapFragment) this.mapFragmentRef.get();
            if (supportMapFragment != null) {
                supportMapFragment.getView().setVisibility(View.VISIBLE);
            }
            showFavouriteEditor(false);
            this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(this.selectedAddress.getAddress());
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.favourite.getLatitude(), this.favourite.getLongitude()), 18.0f));
        } else {
            positionMe();
        }
        // The bottom padding equals the height of the bottom panel, measured after layout through
        // post, so the camera target and the centre pin sit above the panel.
        View findViewById = findViewById(R.id.linear_layout_no_connection_and_button);
        findViewById.post(() -> {
            int height = findViewById.getHeight();
            GoogleMap map = this.googleMap;
            if (map != null) {
                map.setPadding(0, 0, 0, height);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent resets the flow to the first screen and locates the user again.
        this.screenStateSubject.onNext(MainScreen.FIRST_SCREEN);
        positionMe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only between
        // those two calls.
        unregisterReceiver(this.internetRegainedReceiver);
        stopLocationUpdates();
    }

    @OnClick(R.id.menu_item_payment_methods)
    public void onPaymentMethodClick() {
        this.analytics.logEvent("Menu payment methods");
        // Switches to CONFIRM_PICKUP_MAP before leaving, so the pickup step is showing on return.
        this.screenStateSubject.onNext(MainScreen.CONFIRM_PICKUP_MAP);
        this.mDrawerLayoutMain.closeDrawer(8388613);
        startActivity(this.userManager.isBlacklisted() ? UnpaidActivity.newIntent(this) : PaymentActivity.createIntent(this));
    }

    @OnClick(R.id.menu_item_payment_reports)
    public void onPaymentReportys() {
        this.mDrawerLayoutMain.closeDrawer(8388613);
        startActivity(PaymentsReportsActivity.createIntent(this));
    }

    @OnClick(2131362501)
    public void onPickupMapClick() {
        this.analytics.logEventWithParameter("Map click", "pickup", Boolean.valueOf(true));
        this.screenStateSubject.onNext(MainScreen.CONFIRM_PICKUP_MAP);
    }

    @OnClick(R.id.text_view_pickup_point)
    public void onPickupPointClick() {
        this.screenStateSubject.onNext(MainScreen.CONFIRM_PICKUP_ADDRESS);
    }

    @OnClick(2131362092)
    public void onPositionMeClick() {
        this.analytics.logEvent("Position me");
        positionMe();
    }

    @OnClick(R.id.menu_item_profile)
    public void onProfileClicked() {
        this.analytics.logEvent("Menu profile");
        this.mDrawerLayoutMain.closeDrawer(8388613);
        startActivity(AccountActivity.createIntent(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the banner when there is no connection on return. The button is restored because a
        // camera drag may have hidden it.
        if (!NetworkUtils.isConnected(this)) {
            showConnectionError();
        }
        if (this.mButtonConfirmOrFind.getVisibility() == View.GONE) {
            this.mButtonConfirmOrFind.setVisibility(View.VISIBLE);
        }
        registerReceiver(this.internetRegainedReceiver, new IntentFilter("INTERNET_REGAINED"));
    }

    @OnClick(R.id.menu_item_rides)
    public void onRidesClicked() {
        this.analytics.logEvent("Menu trips");
        this.mDrawerLayoutMain.closeDrawer(8388613);
        startActivity(TripsActivity.newIntent(this));
    }

    @OnClick(R.id.button_settings)
    public void onSettingsClick() {
        Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.menu_item_settings)
    public void onSettingsClicked() {
        this.analytics.logEvent("Menu settings");
        this.mDrawerLayoutMain.closeDrawer(8388613);
        startActivity(SettingsActivity.createIntent(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first screen each start re-locates the user and may show the partner dialog.
        // Returning from the fixed-price destination step goes back to FIND_TAXI.
        if (this.currentScreen.equals(MainScreen.FIRST_SCREEN)) {
            positionMe();
            maybeShowPartnerAppDialog();
        } else if (this.currentScreen.equals(MainScreen.CONFIRM_DESTINATION_FIXED_PRICE)) {
            this.screenStateSubject.onNext(MainScreen.FIND_TAXI);
        }
    }

    @Subscribe
    public void paymentStatusChangeEvent(PaymentStatusChangeEvent event) {
        Timber.d("paymentStatusChangeEvent = %s", event.getStatus());
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * The favourite extra is read only when the activity is started for a result; with plain
     * startActivity, onCreate ignores it.
     */
    public static Intent getStartIntent(Context context, Favourite favourite) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_favourite", favourite);
        return intent;
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * onCreate passes false, which leaves no navigation icon. With true, tapping the arrow runs
     * onBackPressed and then removes the icon.
     */
    public void setupToolbar(boolean showBackArrow) {
        setSupportActionBar(this.mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        if (showBackArrow) {
            this.mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
            this.mToolbar.setNavigationOnClickListener(view -> {
                onBackPressed();
                this.mToolbar.setNavigationIcon(null);
            });
        }
    }

    /**
     * Favourite editor layout. It clears the map, locks the drawer, hides the hamburger,
     * favourites and destination, drops any destination, and shows the pickup-style pin. isNew
     * picks the toolbar title.
     */
    private void showFavouriteEditor(boolean isNew) {
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            googleMap.clear();
        }
        if (isNew) {
            getSupportActionBar().setTitle(R.string.title_new_favourite);
        } else {
            getSupportActionBar().setTitle(R.string.title_edit_favourite);
        }
        this.mButtonConfirmOrFind.setText(R.string.action_confirm);
        this.mDrawerLayoutMain.setDrawerLockMode(1);
        this.mLinearLayoutHamburger.setVisibility(View.GONE);
        this.mTextViewPinOnMapFavourites.setVisibility(View.GONE);
        this.mTextViewPointOnMapTitle.setText(R.string.title_favourite_point);
        this.mFrameLayoutPointOnMapDivider.setVisibility(View.GONE);
        this.mTextViewDestinationPoint.setVisibility(View.GONE);
        this.mRecyclerViewPinOnMapFavourites.setVisibility(View.GONE);
        this.mButtonConfirmOrFind.setVisibility(View.VISIBLE);
        showPointOnMap(true);
        this.mSwitchFilters.setChecked(false);
        this.destinationLocation = null;
        this.mTextViewDestinationPoint.setText("");
        this.mRelativeLayoutDestination.setBackgroundResource(R.drawable.bg_white_rounded);
        setMapPickerMode(true);
        this.mTextViewPointOnMapTitle.setText(R.string.title_favourite_point);
    }

    /**
     * Switches the address panel between pickup and destination mode and records that in
     * pickupMode. In the favourite editor, pickup mode returns before any camera, marker or focus
     * work.
     */
    private void showPointOnMap(boolean pickup) {
        this.mScrollViewMain.setVisibility(View.GONE);
        this.mRelativeLayoutPointOnMap.setVisibility(View.VISIBLE);
        this.pickupMode = pickup;
        if (pickup) {
            this.mImageViewPointOnMapPositionMe.setVisibility(View.VISIBLE);
            if (this.currentScreen == MainScreen.EDIT_FAVOURITE) {
                return;
            }
            // With no pickup or no map yet, the user is located again; otherwise the box shows the
            // pickup and the camera flies to it.
            if (this.pickupLocation == null || this.googleMap == null) {
                positionMe();
            } else {
                this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(this.pickupLocation.getAddress());
                this.googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(this.pickupLocation.getLatitude(), this.pickupLocation.getLongitude())));
            }
            // The pickup marker is removed because the centre pin now marks the pickup being
            // edited.
            Marker marker = this.pickupMarker;
            if (marker != null) {
                marker.remove();
            }
            this.mTextViewPointOnMapTitle.setText(R.string.title_pickup_point);
        } else {
            this.mImageViewPointOnMapPositionMe.setVisibility(View.GONE);
            // The box is cleared first, so an unset destination leaves it empty rather than
            // showing the pickup.
            this.mDelayAutoCompleteTextViewPointOnMapAddress.setText("");
            Address2 address2 = this.destinationLocation;
            if (address2 != null) {
                this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(address2.getAddress());
                this.googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(this.destinationLocation.getLatitude(), this.destinationLocation.getLongitude())));
            }
            Marker marker2 = this.destinationMarker;
            if (marker2 != null) {
                marker2.remove();
            }
            this.mTextViewPointOnMapTitle.setText(R.string.title_destination_point);
        }
        this.mDelayAutoCompleteTextViewPointOnMapAddress.requestFocus();
    }

    /**
     * Flies to the address at zoom 17, and does nothing for null. googleMap must be ready.
     */
    private void animateCameraTo(Address2 address2) {
        if (address2 != null) {
            CameraPosition build = new CameraPosition.Builder().target(new LatLng(address2.getLatitude(), address2.getLongitude())).zoom(17.0f).build();
            this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(build));
        }
    }

    /**
     * Reveals the map, jumps to the raw fix at zoom 18, then reverse-geocodes it with the default
     * locale. The result becomes selectedAddress and pickupLocation whatever pickupMode is, and
     * the camera moves again to the geocoded coordinates.
     */
    private void onLocationReceived(Location location) {
        Fragment supportMapFragment = (SupportMapFragment) this.mapFragmentRef.get();
        if (supportMapFragment != null) {
            View view = supportMapFragment.getView();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
            }
            Observable.create((Observable.OnSubscribe<Address2>) emitter -> {
                try {
                    Address address = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1).get(0);
                    Timber.d("Google address: %s", address.toString());
                    emitter.onNext(Address2.of(formatAddress(address), address.getLatitude(), address.getLongitude()));
                } catch (IOException e) {
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(address2 -> {
                this.selectedAddress = address2;
                LatLng latLng2 = new LatLng(address2.getLatitude(), address2.getLongitude());
                GoogleMap googleMap2 = this.googleMap;
                if (googleMap2 != null) {
                    googleMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 18.0f));
                }
                this.mDelayAutoCompleteTextViewPointOnMapAddress.setText(address2.getAddress());
                this.mTextViewPickupPoint.setText(address2.getAddress());
                this.pickupLocation = address2;
            }, error -> Timber.e(error, "Geocoder error"));
        }
    }

    /**
     * Opens the order screen with the driver, offer, both positions, state, payment details and
     * the stored active order.
     */
    @Override
    public void onOrderAccepted(SocketData socketData) {
        startActivity(OrderActivity.createIntent(this, Taxi.fromSocket(socketData.getDriver()), socketData.getOrder().getOfferId(), socketData.getOrder().getPickupPosition(), socketData.getOrder().getDestinationPosition(), socketData.getOrder().getState(), socketData.getOrder().getPaymentMethods(), socketData.getOrder().getConfirmedPayment(), this.userManager.getActiveOrder()));
    }

    /**
     * Shows the list and hides the pin and button while the list covers the map; a favourite tap
     * or a second favourites click brings them back.
     */
    @Override
    public void showFavourites(List<Favourite> list) {
        this.mTextViewNoFavourites.setVisibility(View.GONE);
        this.mFrameLayoutUserPositionPin.setVisibility(View.GONE);
        this.mRecyclerViewPinOnMapFavourites.setVisibility(View.VISIBLE);
        this.mButtonConfirmOrFind.setVisibility(View.GONE);
        this.favouritesAdapter.setItems(list);
        this.favouritesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorToast(Throwable th) {
        Toast.makeText(this, th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActiveOrderRestored(SocketData socketData) {
        // Same hand-off as onOrderAccepted, used when an existing order is restored.
        startActivity(OrderActivity.createIntent(this, Taxi.fromSocket(socketData.getDriver()), socketData.getOrder().getOfferId(), socketData.getOrder().getPickupPosition(), socketData.getOrder().getDestinationPosition(), socketData.getOrder().getState(), socketData.getOrder().getPaymentMethods(), socketData.getOrder().getConfirmedPayment(), this.userManager.getActiveOrder()));
    }

    @Override
    public void showConfirmingDialog() {
        this.confirmingDialog = DialogFactory.createLoadingDialog(getString(R.string.title_confirming), false);
        this.confirmingDialog.show(getSupportFragmentManager(), null);
    }

    private String formatAddress(Address address) {
        this.countryCode = address.getCountryCode();
        StringBuilder stringBuilder = new StringBuilder();
        String locality;
        if (TextUtils.isEmpty(address.getThoroughfare()) || TextUtils.isEmpty(address.getSubThoroughfare())) {
            if (address.getFeatureName() != null) {
                stringBuilder.append(address.getFeatureName());
                if (!TextUtils.isEmpty(address.getLocality())) {
                    stringBuilder.append(", ");
                    locality = address.getLocality();
                } else if (!TextUtils.isEmpty(address.getAddressLine(1))) {
                    stringBuilder.append(", ");
                    locality = address.getAddressLine(1);
                } else {
                    return stringBuilder.toString();
                }
            } else {
                stringBuilder.append(address.getAddressLine(0));
                return stringBuilder.toString();
            }
        } else {
            stringBuilder.append(address.getThoroughfare());
            stringBuilder.append(' ');
            stringBuilder.append(address.getSubThoroughfare());
            if (!TextUtils.isEmpty(address.getLocality())) {
                stringBuilder.append(", ");
                locality = address.getLocality();
            } else if (!TextUtils.isEmpty(address.getAddressLine(1))) {
                stringBuilder.append(", ");
                locality = address.getAddressLine(1);
            } else {
                return stringBuilder.toString();
            }
        }
        stringBuilder.append(locality);
        return stringBuilder.toString();
    }

    @Override
    public void showErrorDialog(Throwable th) {
        DialogFactory.createSimpleDialog(this, th.getMessage()).show();
    }

    /**
     * Stores the filter flags and the live filters, deep-copies them into defaultFilters, pins the
     * pickup, and then opens the mandatory destination step or FIND_TAXI. pickupLocation and
     * googleMap must both be set.
     */
    @Override
    public void onSearchFiltersLoaded(List<SearchFilter> list, boolean destinationMandatory, boolean fixedPriceEnabled) {
        this.destinationMandatory = destinationMandatory;
        this.filters = list;
        this.defaultFilters = new ArrayList<>();
        this.fixedPriceEnabled = fixedPriceEnabled;
        // keep a copy of the filters to restore them later
        for (SearchFilter filter : list) {
            List<MutableOption> options = null;
            if (filter.options != null) {
                options = new ArrayList<>();
                for (MutableOption mutableOption : filter.options) {
                    options.add(new MutableOption(mutableOption));
                }
            }
            SearchFilter searchFilter = new SearchFilter(filter);
            searchFilter.options = options;
            this.defaultFilters.add(searchFilter);
        }
        // The pin bitmap is resized to the map point dimensions before it becomes a marker icon.
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.pin_pickup, null);
        BitmapDescriptor fromBitmap = BitmapDescriptorFactory.fromBitmap(BitmapUtils.resize(decodeResource, (int) getResources().getDimension(R.dimen.map_point_width), (int) getResources().getDimension(R.dimen.map_point_height)));
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(this.pickupLocation.getLatitude(), this.pickupLocation.getLongitude())).icon(fromBitmap);
        this.pickupMarker = this.googleMap.addMarker(markerOptions);
        if (destinationMandatory && this.destinationLocation == null) {
            this.screenStateSubject.onNext(MainScreen.CONFIRM_DESTINATION_MANDATORY);
        } else {
            this.screenStateSubject.onNext(MainScreen.FIND_TAXI);
        }
    }

    /**
     * The flag is stored on the calling thread and the views change on the UI thread, so
     * addFilterViews sees the new value even before the posted update runs. The payment reports
     * item is shown for all users without a warning, and for users with a warning only when a
     * company id exists.
     */
    @Override
    public void setPaymentWarning(Boolean bool) {
        this.paymentWarning = bool;
        runOnUiThread(() -> {
            if (bool) {
                this.mWarningMenuItemProfile.setVisibility(View.VISIBLE);
                this.mWarningMenuItemPayment.setVisibility(View.VISIBLE);
                LinearLayout linearLayout = this.paymentPicker;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.userManager.getCompanyId())) {
                    this.mTextViewMenuItemPaymentReports.setVisibility(View.VISIBLE);
                } else {
                    this.mTextViewMenuItemPaymentReports.setVisibility(View.GONE);
                }
            } else {
                this.mWarningMenuItemProfile.setVisibility(View.GONE);
                this.mWarningMenuItemPayment.setVisibility(View.GONE);
                LinearLayout linearLayout2 = this.paymentPicker;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.VISIBLE);
                }
                this.mTextViewMenuItemPaymentReports.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reopens the taxi offer flow with the pickup, destination, timeout, driver and offer id from
     * the order; nothing happens when there is no order.
     */
    @Override
    public void resumeTaxiSearch(SocketData socketData) {
        Order order = socketData.getOrder();
        if (order != null) {
            Taxi taxi = Taxi.fromSocket(socketData.getDriver());
            startActivity(TaxiesActivity.newOfferIntent(this, order.getPickupPosition(), order.getDestinationPosition(), order.getTimeout(), taxi, socketData.getOrder().getOfferId()));
        }
    }

    @Override
    public void hideConfirmingDialog() {
        DialogFragment dialog = this.confirmingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Setting the field to null lets a repeated call skip the dismiss.
        this.confirmingDialog = null;
    }

    /**
     * Fetches driving directions between two points with a blocking OkHttp call on the io
     * scheduler and draws the result on the main thread. The base URL can be overridden with the
     * taxofon.directions.url system property.
     */
    private void requestDirections(LatLng latLng, LatLng latLng2) {
        this.directionsSubscription = Observable.create((Observable.OnSubscribe<String>) emitter -> {
            String baseUrl = System.getProperty("taxofon.directions.url", "https://maps.googleapis.com/maps/api/directions/json") + "?origin=" + latLng.latitude +
                    "," +
                    latLng.longitude +
                    "&destination=" +
                    latLng2.latitude +
                    "," +
                    latLng2.longitude;
            Timber.d("url %s", baseUrl);
            String str = baseUrl + "&key=YOUR_API_KEY&sensor=false&units=metric&mode=driving&channel=10";
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(str);
            Request request = requestBuilder.build();
            try {
                Response response = client.newCall(request).execute();
                try {
                    // The body is read line by line and each line is joined with a newline, so the
                    // JSON text reaches drawRoute whole.
                    InputStream stream = response.body().byteStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "iso-8859-1"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while (true) {
                        line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line + "\n");
                    }
                    stream.close();
                    String body = sb.toString();
                    emitter.onNext(body);
                    Timber.d("DirectionApi %s", body);
                } catch (Exception ex) {
                    Timber.e(ex, "DirectionApi Error converting result");
                    emitter.onError(ex);
                }
                emitter.onCompleted();
                if (!response.isSuccessful()) {
                    emitter.onError(new Exception("error"));
                }
            } catch (Exception e2) {
                emitter.onError(e2);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            drawRoute(s, latLng, latLng2);
        }, (Action1<Throwable>) Timber::e);
    }

    /**
     * Takes the overview polyline of the first route, draws it 12 px wide, keeps it in
     * routePolyline for removeRoute, and fits the camera to every decoded point with 20 px of
     * padding. A JSONException is logged, and then no line is drawn and the camera stays put.
     */
    public void drawRoute(String str, LatLng latLng, LatLng latLng2) {
        try {
            List<LatLng> points = decodePolyline(new JSONObject(str).getJSONArray("routes").getJSONObject(0).getJSONObject("overview_polyline").getString("points"));
            this.routePolyline = this.googleMap.addPolyline(new PolylineOptions().addAll(points).width(12.0f).color(Color.parseColor("#05b1fb")).geodesic(true));
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (LatLng point : points) {
                builder.include(point);
            }
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 20));
        } catch (JSONException e) {
            Timber.e(e, "drawPath");
        }
    }
}
