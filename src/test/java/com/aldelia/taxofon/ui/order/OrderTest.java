/*
 * Follows OrderActivity through orders that the backend drives over the socket: a ride through to
 * its summary, cancelling, changing the payment method, a ride restored with the client aboard,
 * and a fixed price. Orders are placed with TaxiesTest.orderFirstTaxi, and the intent that screen
 * starts next is built into OrderActivity directly, so each test begins on an accepted order.
 * State changes arrive asynchronously, so the tests wait with await on toolbar titles, camera
 * moves, session state and the next started activity.
 */
package com.aldelia.taxofon.ui.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.socket.Order;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity;
import com.aldelia.taxofon.ui.ride_summary.RideSummaryActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the order under way, driven by the backend stand-in over the socket. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    @Test
    public void rideRunsThroughToSummary() {
        OrderActivity order = acceptedOrder("5552001", "ride@example.com");
        Toolbar toolbar = order.findViewById(R.id.toolbar);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) order.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);
        LatLng framed = map[0].getCameraPosition().target;

        order.findViewById(R.id.button_call_driver).performClick();
        // String.valueOf turns a missing data URI into "null", so the check fails as an assertion
        // rather than throwing; the dial intent's data has to begin with the tel: scheme and the
        // expected number.
        assertTrue(String.valueOf(shadowOf(order).getNextStartedActivity().getData()).startsWith("tel:+37255500"));

        // The camera has to move away from its first framing as the driver's updates arrive. The
        // toolbar then passes through taxi-waiting and in-taxi before the summary opens.
        await(() -> !framed.equals(map[0].getCameraPosition().target));
        await(() -> order.getString(R.string.title_taxi_is_waiting).equals(String.valueOf(toolbar.getTitle())));
        await(() -> order.getString(R.string.title_in_taxi).equals(String.valueOf(toolbar.getTitle())));
        assertEquals(RideSummaryActivity.class.getName(), awaitNextActivity(order).getComponent().getClassName());
    }

    @Test
    public void cancelledOrderReturnsToMain() {
        OrderActivity order = acceptedOrder("5552002", "cancel@example.com");
        // The payment panel leaves room for the map and the buttons below it.
        assertTrue(order.findViewById(R.id.map).getHeight() > 0 && order.findViewById(R.id.button_cancel_order).getHeight() > 0);

        order.findViewById(R.id.button_cancel_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(MainActivity.class.getName(), awaitNextActivity(order).getComponent().getClassName());
        // The toast text is compared literally, so a change to that message breaks this test.
        assertEquals("Order was canceled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenPaymentMethodIsConfirmed() {
        OrderActivity order = acceptedOrder("5552003", "pay@example.com");

        order.findViewById(R.id.button_change_payment_method).performClick();
        // The payment chooser is started for a result; the shadow's record of it supplies both the
        // intent for building PaymentMethodActivity and the request that receiveResult answers.
        Intent chooser = shadowOf(order).getNextStartedActivityForResult().intent;
        Activity methods = Robolectric.buildActivity(PaymentMethodActivity.class, chooser).setup().get();
        RecyclerView list = methods.findViewById(R.id.recycler_view_payment_options);
        // The options load asynchronously, so the test waits for a second row to exist before
        // clicking it.
        await(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        shadowOf(order).receiveResult(chooser, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());

        assertEquals("Harbour Logistics", ((TextView) order.findViewById(R.id.text_view_payment_options)).getText().toString());
        // The server records the choice asynchronously, so the session is polled until the
        // confirmed payment has the expected type.
        await(() -> "mps".equals(AppTestSupport.dataManager().checkSession().toBlocking().single().getOrder().getConfirmedPayment().getType()));
    }

    /** A ride under way at start: the order screen opens from check-session data as MainActivity builds it. */
    @Test
    public void rideRestoredWithTheClientAboardEndsInSummary() {
        AppTestSupport.logIn("5552004", "aboard@example.com", "secret1");
        // Awaiting the next activity only consumes the start that follows the order; the test
        // builds its own order screen later from the session.
        awaitNextActivity(TaxiesTest.orderFirstTaxi());
        SocketData[] session = new SocketData[1];
        // Each poll stores the fetched session in the array, so once CLIENT_TAKEN is seen the same
        // snapshot supplies the driver and order fields below.
        await(() -> (session[0] = AppTestSupport.dataManager().checkSession().toBlocking().single()).getOrder().getState() == OrderState.CLIENT_TAKEN);
        Order ride = session[0].getOrder();

        // Every argument comes from the session snapshot or the active order in DataManager, the
        // same data the restored screen is built from at start.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, OrderActivity.createIntent(RuntimeEnvironment.getApplication(),
                Taxi.fromSocket(session[0].getDriver()), ride.getOfferId(), ride.getPickupPosition(), ride.getDestinationPosition(), ride.getState(),
                ride.getPaymentMethods(), ride.getConfirmedPayment(), AppTestSupport.dataManager().getActiveOrder())).setup().get();

        assertEquals(order.getString(R.string.title_in_taxi), String.valueOf(((Toolbar) order.findViewById(R.id.toolbar)).getTitle()));
        // With the client aboard, the screen has to open with the in-taxi title and the cancel
        // button hidden.
        assertEquals(View.GONE, order.findViewById(R.id.button_cancel_order).getVisibility());
        assertEquals(RideSummaryActivity.class.getName(), awaitNextActivity(order).getComponent().getClassName());
    }

    @Test
    public void fixedPriceOrderShowsItsPrice() {
        AppTestSupport.logIn("5552005", "fixed@example.com", "secret1");
        // The true argument makes the order a fixed-price one, so the price label must be visible.
        Intent intent = awaitNextActivity(TaxiesTest.orderFirstTaxi(true));
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();

        TextView price = order.findViewById(R.id.tv_fixed_price);
        assertEquals(View.VISIBLE, price.getVisibility());
        // The label is followed by a space, digits, a point or comma, exactly two decimals and "
        // EUR"; the actual text is the assertion message, so a failure shows it.
        assertTrue(price.getText().toString(), price.getText().toString().matches(order.getString(R.string.label_fixed_price) + " \\d+[.,]\\d\\d EUR"));
    }

    /** Logs in, orders the first taxi on the offers screen and opens the order screen the driver's answer starts. */
    private static OrderActivity acceptedOrder(String phone, String email) {
        // Every order test needs an account, so the account is created here with a shared
        // password.
        AppTestSupport.logIn(phone, email, "secret1");
        Intent intent = awaitNextActivity(TaxiesTest.orderFirstTaxi());
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }
}
