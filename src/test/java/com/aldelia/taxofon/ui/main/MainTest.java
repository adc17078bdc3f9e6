/*
 * Drives the main map screen under Robolectric against a backend started once for the class, with
 * each test logging in or registering its own user under a distinct phone number so server-side
 * orders and sessions do not mix. A shadowed geocoder returns whatever list a test puts in its
 * static field, and startAt delivers a GPS fix at the address's coordinates, so the pickup and
 * destination texts fill from those addresses. Helpers must run in order: log in, set
 * TestGeocoder.next, then startMain or startAt. Tests then click views and poll with await or
 * awaitNextActivity, because the screen's results arrive asynchronously.
 */
package com.aldelia.taxofon.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.favourites.FavouritesActivity;
import com.aldelia.taxofon.ui.intro.RegisterLoginActivity;
import com.aldelia.taxofon.ui.order.OrderActivity;
import com.aldelia.taxofon.ui.payment.PaymentActivity;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity;
import com.aldelia.taxofon.util.LocationProvider;
import com.aldelia.taxofon.ui.taxies.TaxiesActivity;
import com.aldelia.taxofon.ui.views.HorizontalPicker;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.google.gson.JsonObject;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main map job against the backend stand-in: locate me, pickup and destination, confirm,
 * search filters, find taxi; the drawer, the payment picker and an active order at start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainTest.TestGeocoder.class)
public class MainTest {

    /** The geocoder's answer: the address the test puts the device or the map at. */
    @Implements(Geocoder.class)
    public static class TestGeocoder {
        /**
         * Static, so it is shared by every test in the class and is never reset between them. It
         * starts empty, so a lookup before any test sets it finds no address.
         */
        static List<Address> next = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return next;
        }
    }

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test; the backend it leaves in AppTestSupport.backend is what
        // stopBackend stops and what emailLink reads.
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    /**
     * ButterKnife's click debouncer is static: a click a former test left pending would swallow
     * this test's clicks, as each test starts with a fresh main looper.
     */
    @Before
    public void enableClicks() throws Exception {
        // Looked up by name, so if the library has no field of that name, getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The receiver is null because the field is static.
        enabled.set(null, true);
    }

    @Test
    public void pickupDestinationFiltersAndFindTaxi() throws Exception {
        AppTestSupport.logIn("5550101", "main@example.com", "secret1");
        // Sets the geocoder answer first and then feeds a fix at the same coordinates, so the
        // pickup resolves to this street.
        Activity main = startAt(address("Narva mnt 5", 59.437, 24.754));
        TextView pickup = main.findViewById(R.id.text_view_pickup_point);
        await(() -> pickup.getText().toString().contains("Narva mnt 5"));

        // The first click confirms the pickup, after which the screen fills the always-visible
        // filter row.
        main.findViewById(R.id.button_main_confirm_or_find).performClick();
        ViewGroup alwaysVisible = main.findViewById(R.id.linear_layout_search_filters_always_visible);
        await(() -> alwaysVisible.getChildCount() > 0);
        // Opens the full filter list that the next assertion counts.
        main.findViewById(R.id.switch_filters).performClick();
        // the wheel, the horizontal list and the switch
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.linear_layout_search_filters)).getChildCount());
        // Car type is single choice: checking Premium on the second page unchecks Any on the first.
        HorizontalPicker carType = (HorizontalPicker) ((ViewGroup) main.findViewById(R.id.linear_layout_search_filters)).getChildAt(1);
        RecyclerView pages = carType.findViewById(R.id.horizontal_recycler_view);
        // scrollToPosition only records the target; the measure and layout that follow bind page
        // 1, so findViewHolderForAdapterPosition(1) has a holder rather than null.
        pages.scrollToPosition(1);
        // 720 pixels wide exactly and at most 400 high gives the list a definite size to lay pages
        // out in.
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        pages.layout(0, 0, 720, pages.getMeasuredHeight());
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_layout_item_1).performClick();
        assertEquals("Car type: [premium]", carType.getValue());

        // Clicking the destination text makes the next map move set the destination rather than
        // the pickup.
        main.findViewById(R.id.text_view_destination).performClick();
        // Set before the drag, because the drag triggers the reverse lookup that reads this list.
        TestGeocoder.next = Collections.singletonList(address("Pärnu mnt 20", 59.43, 24.74));
        drag(main.findViewById(R.id.map));
        TextView destination = main.findViewById(R.id.text_view_destination_point);
        await(() -> destination.getText().toString().contains("Pärnu mnt 20"));
        // The second confirm accepts the destination and brings up the scroll view awaited next.
        main.findViewById(R.id.button_main_confirm_or_find).performClick();
        await(() -> main.findViewById(R.id.scroll_view_main).getVisibility() == View.VISIBLE);

        // With both points set, the third click searches and starts the taxi list.
        main.findViewById(R.id.button_main_confirm_or_find).performClick();
        assertEquals(TaxiesActivity.class.getName(), awaitNextActivity(main).getComponent().getClassName());
    }

    @Test
    public void activeOrderIsRestoredAtStart() throws Exception {
        DataManager dataManager = AppTestSupport.logIn("5550102", "restore@example.com", "secret1");
        Address2 pickup = Address2.of("Narva mnt 5", 59.437, 24.754);
        // The search and order are made straight through DataManager before the screen exists, so
        // the screen meets an order already in progress.
        ResponseDataFindTaxi found = dataManager.findTaxi(FindTaxi.create(dataManager.buildUserInfoRequest(), pickup, null,
                new JsonObject(), false)).toBlocking().single();
        dataManager.createOrder(CreateOrder.create(dataManager.buildUserInfoRequest(), found.getSearchId(), null, pickup,
                new JsonObject(), found.getTaxies().get(0).getId(), false)).toBlocking().single();
        // the stand-in's driver accepts after two seconds
        await(() -> dataManager.checkSession().toBlocking().single().getOrder().getState() == OrderState.ACCEPTED);

        // Started only after the order reached ACCEPTED, so the session check at start sees an
        // accepted order and forwards to the order screen.
        Activity main = startMain();

        assertEquals(OrderActivity.class.getName(), awaitNextActivity(main).getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToRegisterLogin() throws Exception {
        AppTestSupport.logIn("5550103", "logout@example.com", "secret1");
        Activity main = startMain();

        openDrawer(main);
        // Logout asks first; the positive button of the newest dialog confirms it.
        main.findViewById(R.id.menu_item_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(RegisterLoginActivity.class.getName(), awaitNextActivity(main).getComponent().getClassName());
        // the session is gone: the launcher's check no longer finds the user
        assertFalse(AppTestSupport.dataManager().fetchUserInfo().toBlocking().single().getStatus());
    }

    @Test
    public void drawerItemOpensItsScreen() throws Exception {
        AppTestSupport.logIn("5550104", "drawer@example.com", "secret1");
        Activity main = startMain();

        openDrawer(main);
        // Opens the payment screen, not the payment-method chooser used by the picker test.
        main.findViewById(R.id.menu_item_payment_methods).performClick();

        assertEquals(PaymentActivity.class.getName(), awaitNextActivity(main).getComponent().getClassName());
    }

    @Test
    public void paymentPickerTakesTheChosenMethod() throws Exception {
        // the picker shows once the email is validated
        DataManager dataManager = AppTestSupport.register("5550105", "picker@example.com", "secret1");
        // Opening the link's stream sends the validation request; nothing is read, so the stream
        // is closed at once.
        new URL(AppTestSupport.backend.emailLink("picker@example.com")).openStream().close();
        AppTestSupport.setDeviceId();
        // Logging in after validation gives a token for a user whose email is already validated,
        // which the picker needs to show.
        dataManager.setToken(dataManager.login("picker@example.com", "secret1", "device").toBlocking().single().getUserToken());
        Activity main = startAt(address("Narva mnt 5", 59.437, 24.754));
        await(() -> ((TextView) main.findViewById(R.id.text_view_pickup_point)).getText().length() > 0);
        main.findViewById(R.id.button_main_confirm_or_find).performClick();
        ViewGroup alwaysVisible = main.findViewById(R.id.linear_layout_search_filters_always_visible);
        // Waits for both the row to fill and its first child to be visible, since the picker can
        // exist before it is shown.
        await(() -> alwaysVisible.getChildCount() > 0 && alwaysVisible.getChildAt(0).getVisibility() == View.VISIBLE);
        View picker = alwaysVisible.getChildAt(0);
        TextView value = picker.findViewById(R.id.text_view_value);
        // Cash is what the picker shows before any choice.
        assertEquals("Cash", value.getText().toString());

        picker.performClick();
        // The chooser is not launched by Robolectric; the test takes its intent and builds
        // PaymentMethodActivity from it.
        Intent chooser = awaitNextActivity(main);
        Activity methods = Robolectric.buildActivity(PaymentMethodActivity.class, chooser).setup().get();
        RecyclerView list = methods.findViewById(R.id.recycler_view_payment_options);
        // The second row is the method expected back as Company contract.
        list.getChildAt(1).performClick();
        // Results are not passed between activities here, so the chooser's result code and intent
        // are handed to the main screen by hand.
        shadowOf(main).receiveResult(chooser, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());

        assertEquals("Company contract", value.getText().toString());
    }

    @Test
    public void connectionBannerFollowsTheNetwork() throws Exception {
        AppTestSupport.logIn("5550106", "offline@example.com", "secret1");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        // With no active network before setup, the screen is offline from creation, which is why
        // the banner is visible at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity main = startMain();
        View banner = main.findViewById(R.id.linear_layout_no_connection);
        assertEquals(View.VISIBLE, banner.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // Changing the shadow's network sends no broadcast, so the test sends the connectivity
        // action itself for the screen's receiver.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void newFavouriteWithoutAPointAsksForTheLocation() throws Exception {
        AppTestSupport.logIn("5550107", "nopoint@example.com", "secret1");
        // started for a result, as the favourites screen adds one; no fix has come yet
        Activity main = startMain(new ComponentName(RuntimeEnvironment.getApplication(), FavouritesActivity.class));

        // With no fix yet, confirming raises a dialog; its positive button leads to the location
        // toast.
        main.findViewById(R.id.button_main_confirm_or_find).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> main.getString(R.string.msg_set_your_location).equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open rather than returning to its caller without a point.
        assertFalse(main.isFinishing());
    }

    /** The drawer's slide does not run under Robolectric; its items take clicks all the same. */
    private static void openDrawer(Activity main) {
        main.findViewById(R.id.linear_layout_hamburger).performClick();
        // Runs the tasks the hamburger click posted to the main looper, so the drawer items are
        // ready to click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity startMain() throws Exception {
        // A null caller means a plain launch, not one started for a result.
        return startMain(null);
    }

    /** Starts the main screen with the location permissions granted; with a caller, as started for a result. */
    private static Activity startMain(ComponentName caller) throws Exception {
        // each test has a new Application; the location singleton would keep the last one's
        Field instance = LocationProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Granted before setup so the permission check during creation passes and location updates
        // are requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Set on the unstarted activity so getCallingActivity already returns the caller while
        // setup runs.
        shadowOf(controller.get()).setCallingActivity(caller);
        return controller.setup().get();
    }

    /** Puts the device at the address and starts the main screen. */
    private static Activity startAt(Address address) throws Exception {
        // Set before the screen starts, since the reverse lookup may run as soon as the fix
        // arrives.
        TestGeocoder.next = Collections.singletonList(address);
        Activity main = startMain();
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());
        // Android reads accuracy in metres, so this fix claims 10 m.
        location.setAccuracy(10);
        // once the map is ready and has asked for updates
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(locationManager).simulateLocation(location);
        return main;
    }

    private static Address address(String street, double latitude, double longitude) {
        Address address = new Address(Locale.ENGLISH);
        // The feature name carries the street, which is the text the tests look for in the pickup
        // and destination views.
        address.setFeatureName(street);
        address.setLocality("Tallinn");
        address.setCountryCode("EE");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /**
     * Sends down at (100, 100), a move 50 ms later to (160, 140), and up at 100 ms, all sharing
     * one down time: a drag 60 px right and 40 px down that the map treats as a move.
     */
    private static void drag(View map) {
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 140, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 160, 140, 0));
    }
}
