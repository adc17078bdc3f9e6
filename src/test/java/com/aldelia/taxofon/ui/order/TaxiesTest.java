/*
 * Tests the taxi list screen by building TaxiesActivity from its intent factories with fixed
 * pickup and destination points, against a backend started once for the class. The package-private
 * helper open builds the screen with a given filter list, and orderFirstTaxi searches without
 * filters, expands the first offer, orders it and returns once the waiting dialog with its cancel
 * button is showing. Tests then act on that dialog by cancelling it, advancing main-looper time or
 * waiting for the driver. The restored-offer test instead creates the order through DataManager
 * and builds the screen from the session's offer with newOfferIntent.
 */
package com.aldelia.taxofon.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.Order;
import com.aldelia.taxofon.data.model.socket.OrderState;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.taxies.TaxiesActivity;
import com.google.gson.JsonObject;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the taxi offers, ordering one and waiting for the driver's answer over the socket. */
@RunWith(RobolectricTestRunner.class)
public class TaxiesTest {

    static final Address2 PICKUP = Address2.of("Narva mnt 5, Tallinn", 59.4370, 24.7536);
    static final Address2 DESTINATION = Address2.of("Lennujaama tee 2, Tallinn", 59.4165, 24.7990);

    @BeforeClass
    public static void startBackend() {
        // Once before any test; each test then logs in a user with its own phone number so orders
        // do not carry over.
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    @Test
    public void orderedTaxiAcceptedOpensOrderScreen() {
        AppTestSupport.logIn("5551001", "taxies@example.com", "secret1");

        // The order screen starts after the offer is accepted, with no further clicks.
        assertEquals(OrderActivity.class.getName(), awaitNextActivity(orderFirstTaxi()).getComponent().getClassName());
    }

    @Test
    public void cancelledOfferClosesTheWait() {
        AppTestSupport.logIn("5551002", "offer@example.com", "secret1");
        TaxiesActivity taxies = orderFirstTaxi();
        // orderFirstTaxi returns only once this dialog has its cancel button, so the latest dialog
        // here is the waiting one.
        Dialog waiting = ShadowDialog.getLatestDialog();

        waiting.findViewById(R.id.button_cancel_order).performClick();

        await(() -> !waiting.isShowing());
        assertEquals("Order was canceled", ShadowToast.getTextOfLatestToast());
        // Cancelling must not lead on to the order screen.
        assertNull(shadowOf(taxies).getNextStartedActivity());
    }

    @Test
    public void unansweredOfferTimesOut() {
        AppTestSupport.logIn("5551005", "timeout@example.com", "secret1");
        TaxiesActivity taxies = orderFirstTaxi();
        Dialog waiting = ShadowDialog.getLatestDialog();

        // Advances simulated main-looper time without real waiting; for this to pass, the offer's
        // wait must end within 31 seconds of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        assertFalse(waiting.isShowing());
        // The waiting dialog has closed, so the latest dialog is now the not-accepted message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(taxies.getString(R.string.msg_not_accepted), message.getText().toString());
    }

    @Test
    public void filtersNarrowTheSearch() {
        AppTestSupport.logIn("5551003", "filters@example.com", "secret1");

        // The premium car type leaves exactly one offer.
        RecyclerView list = open(filter("car_type", "h_list", "premium")).findViewById(R.id.recycler_view_taxies);
        await(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The offer's company logo, from the URL the stand-in sends, is loaded into its row.
        await(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.image_view_taxi_company_logo)).getDrawable() != null);

        // Eight seats matches no offer, so the empty-list view shows instead of rows.
        TaxiesActivity none = open(filter("seats", "wheel", "8"));
        await(() -> none.findViewById(R.id.swipe_refresh_no_taxies).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_view_taxies)).getAdapter().getItemCount());

        // Without a destination there is no fixed price: an offer's one main tariff fills the first
        // slot, and the two unused slots are hidden.
        RecyclerView tariffs = Robolectric.buildActivity(TaxiesActivity.class, TaxiesActivity.newIntent(RuntimeEnvironment.getApplication(),
                PICKUP, null, new ArrayList<>(), false)).setup().get().findViewById(R.id.recycler_view_taxies);
        await(() -> tariffs.getChildCount() > 0);
        assertEquals(View.VISIBLE, tariffs.getChildAt(0).findViewById(R.id.text_view_main_tariff1).getVisibility());
        assertEquals(View.GONE, tariffs.getChildAt(0).findViewById(R.id.text_view_main_tariff2).getVisibility());
    }

    /** An offer still waiting at start: MainActivity's check-session branch opens the countdown with the socket's taxi. */
    @Test
    public void restoredOfferWaitsForTheDriver() {
        DataManager dataManager = AppTestSupport.logIn("5551004", "restored@example.com", "secret1");
        // Searched with a destination, so the order carries both points back in the session.
        ResponseDataFindTaxi found = dataManager.findTaxi(FindTaxi.create(dataManager.buildUserInfoRequest(), PICKUP, DESTINATION, new JsonObject(), false))
                .toBlocking().single();
        dataManager.createOrder(CreateOrder.create(dataManager.buildUserInfoRequest(), found.getSearchId(), DESTINATION, PICKUP, new JsonObject(),
                found.getTaxies().get(0).getId(), false)).toBlocking().single();
        SocketData session = dataManager.checkSession().toBlocking().single();
        Order offer = session.getOrder();
        // Checked right after creating the order, while it is still offered and not yet accepted.
        assertEquals(OrderState.OFFERED, offer.getState());

        // Built only from what the socket session gives: both positions, the timeout, the driver
        // as a Taxi and the offer id.
        TaxiesActivity restored = Robolectric.buildActivity(TaxiesActivity.class, TaxiesActivity.newOfferIntent(RuntimeEnvironment.getApplication(),
                offer.getPickupPosition(), offer.getDestinationPosition(), offer.getTimeout(), Taxi.fromSocket(session.getDriver()), offer.getOfferId())).setup().get();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // When the driver accepts, the screen starts the order screen and finishes itself.
        Intent order = awaitNextActivity(restored);
        assertTrue(restored.isFinishing());
        // The order screen built from that intent stays open, so the intent carries what it needs
        // to start.
        assertFalse(Robolectric.buildActivity(OrderActivity.class, order).setup().get().isFinishing());
    }

    /** Searches without filters, shows the prices, orders the first taxi and waits in the offer countdown. */
    static TaxiesActivity orderFirstTaxi() {
        return orderFirstTaxi(false);
    }

    /**
     * fixedPrice is passed through to newIntent unchanged.
     */
    static TaxiesActivity orderFirstTaxi(boolean fixedPrice) {
        TaxiesActivity taxies = open(new ArrayList<>(), fixedPrice);
        RecyclerView list = taxies.findViewById(R.id.recycler_view_taxies);
        await(() -> list.getChildCount() > 0);
        // Prices have loaded once the first row's fixed price ends in " EUR".
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.text_view_fixed_price_value)).getText().toString().endsWith(" EUR"));

        // Clicking the first row expands it, adding a second row that holds the order button; the
        // wait covers that insertion.
        list.getChildAt(0).performClick();
        await(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.button_order_taxi) != null);
        list.getChildAt(1).findViewById(R.id.button_order_taxi).performClick();

        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel_order) != null);
        assertFalse(taxies.isFinishing());
        return taxies;
    }

    /** The search filters the way MainActivity passes them: one filter with one chosen value. */
    static ArrayList<SearchFilter> filter(String id, String type, String value) {
        // Wrapped in a new ArrayList because the intent factory takes an ArrayList, while
        // Arrays.asList gives a fixed-size list of another type.
        return new ArrayList<>(Arrays.asList(new SearchFilter(id, id, false, false, false, type, false,
                Arrays.asList(new MutableOption(value, value, "", true)))));
    }

    static TaxiesActivity open(ArrayList<SearchFilter> filters) {
        return open(filters, false);
    }

    static TaxiesActivity open(ArrayList<SearchFilter> filters, boolean fixedPrice) {
        // setup runs create, start and resume, so the search begins before the screen is returned.
        return Robolectric.buildActivity(TaxiesActivity.class,
                TaxiesActivity.newIntent(RuntimeEnvironment.getApplication(), PICKUP, DESTINATION, filters, fixedPrice)).setup().get();
    }
}
