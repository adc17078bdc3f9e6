/*
 * Runs the post-ride screens under Robolectric against the backend AppTestSupport starts once for
 * the class. Each test logs in with its own phone number, makes trips through finishRide by
 * ordering a taxi and polling the trip list, then builds the activity, waits with await for
 * asynchronous loads, drives views through clicks, synthetic touch events and dialogs, and checks
 * both the screen and what the server now returns. The helpers lay lists out at a fixed size
 * because RecyclerView creates child views only during layout, and they idle the main looper so
 * posted work and animations run before the next step.
 */
package com.aldelia.taxofon.ui.history;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.aldelia.taxofon.data.model.http.response.trips.Trip;
import com.aldelia.taxofon.data.model.http.response.trips.TripsResponseData;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.favourites.FavouritesActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.ride_summary.RideSummaryActivity;
import com.aldelia.taxofon.ui.ride_summary.SummaryMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After the ride: the ride summary, the trip history with its detail, and the favourites, through
 * their screens against the backend stand-in. Trips are made by ordering a taxi through the app's
 * DataManager; the stand-in finishes the order about ten seconds later.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Pickup and destination are also used to check the summary map, whose camera is expected at
     * their midpoint.
     */
    private static final Address2 PICKUP = Address2.of("Pickup 1", 59.437, 24.745);
    private static final Address2 DESTINATION = Address2.of("Destination 2", 59.427, 24.76);

    /**
     * Started once per class and shared by all tests; the distinct logins keep their trips and
     * favourites apart.
     */
    @BeforeClass
    public static void startBackend() {
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    @Test
    public void rideSummaryRatesAndSendsFeedback() {
        DataManager dataManager = AppTestSupport.logIn("5553001", "summary@example.com", "secret1");
        TripsResponseData trips = finishRide(dataManager);
        // The intent carries the first listed trip and the server's feedback filters, so the
        // screen opens on the ride just made.
        Activity summary = Robolectric.buildActivity(RideSummaryActivity.class,
                RideSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), trips.getTrips().get(0), trips.getFeedbackFilters()))
                .setup().get();
        // Idling the main looper lets the rate screen appear before rate() looks it up.
        shadowOf(Looper.getMainLooper()).idle();

        rate(summary, 4, "Smooth");
        // The summary content becomes visible only after the rating is saved.
        await(() -> summary.findViewById(R.id.scroll_view_container).getVisibility() == View.VISIBLE);
        assertEquals(4f, ((RatingBar) summary.findViewById(R.id.rating_bar)).getRating(), 0f);
        summary.findViewById(R.id.button_add_feedback).performClick();
        sendFeedback(summary, "Kind driver");
        await(() -> "Kind driver".equals(text(summary, R.id.text_view_feedback)));
        summary.findViewById(R.id.button_open_summary_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment map = ((RideSummaryActivity) summary).getSupportFragmentManager().findFragmentByTag(SummaryMapFragment.class.getSimpleName());
        // A one-element array lets the callback lambda hand the map out.
        GoogleMap[] googleMap = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(ready -> googleMap[0] = ready);
        // getMapAsync delivers its callback through the main looper, so this idle is what fills
        // googleMap[0].
        shadowOf(Looper.getMainLooper()).idle();
        // Latitude midpoint (59.437 + 59.427) / 2 = 59.432, longitude (24.745 + 24.76) / 2 =
        // 24.7525, each within 0.001.
        assertEquals((PICKUP.getLatitude() + DESTINATION.getLatitude()) / 2, googleMap[0].getCameraPosition().target.latitude, 0.001);
        assertEquals((PICKUP.getLongitude() + DESTINATION.getLongitude()) / 2, googleMap[0].getCameraPosition().target.longitude, 0.001);
        Trip trip = dataManager.fetchTripsPage(1, 0).toBlocking().single().getTrips().get(0);
        // The server reports the rating value as the string "4".
        assertEquals("4", trip.getRating().getValue());
        assertEquals("Kind driver", trip.getFeedback().getMessage());
    }

    @Test
    public void rideSummaryWithoutATripShowsTheLastOne() {
        DataManager dataManager = AppTestSupport.logIn("5553007", "lasttrip@example.com", "secret1");
        finishRide(dataManager);

        // No trip extras in the intent, so the screen has to load the most recent trip on its own;
        // the await passes once the "from" row shows the pickup address.
        Activity summary = Robolectric.buildActivity(RideSummaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RideSummaryActivity.class)).setup().get();

        // The value text is nested inside the "from" row, so both ids are needed.
        TextView from = summary.findViewById(R.id.text_view_from).findViewById(R.id.text_view_value);
        await(() -> PICKUP.getAddress().equals(from.getText().toString()));
    }

    @Test
    public void ratingRefusedByTheServerIsShownAndTheRateScreenStays() {
        DataManager dataManager = AppTestSupport.logIn("5553006", "norate@example.com", "secret1");
        TripsResponseData trips = finishRide(dataManager);
        Activity summary = Robolectric.buildActivity(RideSummaryActivity.class,
                RideSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), trips.getTrips().get(0), trips.getFeedbackFilters()))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Saving with zero stars is refused by the server for this account.
        rate(summary, 0, "No stars");

        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // The refusal shows as an alert dialog, the summary content stays hidden, and the trip on
        // the server still has no rating.
        assertEquals(View.GONE, summary.findViewById(R.id.scroll_view_container).getVisibility());
        assertNull(dataManager.fetchTripsPage(1, 0).toBlocking().single().getTrips().get(0).getRating());
    }

    @Test
    public void tripOpensItsDetailWhereItIsRatedAndGetsFeedback() {
        DataManager dataManager = AppTestSupport.logIn("5553002", "trips@example.com", "secret1");
        finishRide(dataManager);
        Activity trips = Robolectric.buildActivity(TripsActivity.class).setup().get();
        RecyclerView list = trips.findViewById(R.id.recycler_view_trips);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Lays the list out so the row view exists for getChildAt.
        layOut(list);

        list.getChildAt(0).findViewById(R.id.view_foreground).performClick();
        // The click starts the detail screen through an intent; Robolectric records it, and the
        // test builds that activity from the same intent.
        Intent next = shadowOf(trips).getNextStartedActivity();
        assertEquals(TripHistoryDetailActiviy.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TripHistoryDetailActiviy.class, next).setup().get();
        detail.findViewById(R.id.button_rate_experience).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Five stars and an empty comment are enough for the save to be accepted.
        rate(detail, 5, "");
        await(() -> detail.findViewById(R.id.cl_rate_container).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.button_add_feedback).performClick();
        sendFeedback(detail, "Clean car");
        await(() -> "Clean car".equals(text(detail, R.id.text_view_feedback)));
        // Going back returns RESULT_OK with the updated trip under ARG_TRIP, carrying both the
        // rating and the feedback.
        detail.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Trip returned = shadowOf(detail).getResultIntent().getParcelableExtra("ARG_TRIP");
        assertEquals("5", returned.getRating().getValue());
        assertEquals("Clean car", returned.getFeedback().getMessage());
    }

    @Test
    public void swipedTripIsDeletedUnlessUndone() {
        DataManager dataManager = AppTestSupport.logIn("5553003", "swipe@example.com", "secret1");
        finishRide(dataManager);
        Activity trips = Robolectric.buildActivity(TripsActivity.class).setup().get();
        RecyclerView list = trips.findViewById(R.id.recycler_view_trips);
        await(() -> list.getAdapter().getItemCount() == 1);

        swipeLeft(list);
        // After a left swipe the row's foreground is hidden, uncovering the undo button below it.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.view_foreground).getVisibility());
        list.getChildAt(0).findViewById(R.id.button_undo).performClick();
        // Three seconds of main-looper time run past the undo period; the trip is still listed and
        // still on the server, so undo cancelled the pending delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, dataManager.fetchTripsPage(10, 0).toBlocking().single().getTrips().size());

        swipeLeft(list);
        // Without undo, the delete goes out once the period ends; the server list empties and the
        // empty-list text shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> dataManager.fetchTripsPage(10, 0).toBlocking().single().getTrips().isEmpty());
        assertEquals(View.VISIBLE, trips.findViewById(R.id.tv_no_trips).getVisibility());
    }

    @Test
    public void secondSwipeWithinTheUndoTimeDeletesBothTrips() {
        DataManager dataManager = AppTestSupport.logIn("5553008", "twoswipes@example.com", "secret1");
        finishRide(dataManager);
        finishRide(dataManager);
        Activity trips = Robolectric.buildActivity(TripsActivity.class).setup().get();
        RecyclerView list = trips.findViewById(R.id.recycler_view_trips);
        await(() -> list.getAdapter().getItemCount() == 2);

        // The first swiped row stays in place with its foreground hidden, so row 1 is still the
        // second trip.
        swipeLeft(list, 0);
        swipeLeft(list, 1);
        // Both pending deletes run within these three seconds and neither cancels the other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(0, list.getAdapter().getItemCount());
        await(() -> dataManager.fetchTripsPage(10, 0).toBlocking().single().getTrips().isEmpty());
    }

    @Test
    public void favouritesAreListedAddedAndRenamed() {
        DataManager dataManager = AppTestSupport.logIn("5553004", "favourites@example.com", "secret1");
        // Added on the server before the screen opens, so the first load lists it.
        dataManager.addFavourite(PICKUP, "Home").toBlocking().single();
        Activity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recycler_view_favourites);
        await(() -> list.getAdapter().getItemCount() == 1);

        favourites.findViewById(R.id.button_add_favourite).performClick();
        // The add button opens MainActivity for a result; the test answers it directly instead of
        // driving that screen.
        Intent editor = shadowOf(favourites).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // The favourite comes back under "extra_favourite" with id 0 and server id -1, and the
        // screen then saves it so the list grows to two.
        shadowOf(favourites).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("extra_favourite",
                Favourite.create(0, DESTINATION.getAddress(), DESTINATION.getLatitude(), DESTINATION.getLongitude(), 0, "Work", -1)));
        await(() -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        list.getChildAt(0).performClick();
        // Entry 0 of the row's menu opens the rename dialog.
        chooseItem(0);
        renameInDialog("Home", "Home sweet home");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Home sweet home".equals(((TextView) list.getChildAt(0).findViewById(R.id.text_view_title)).getText().toString()));

        // The server returns the favourites in the order checked below, the renamed one first.
        List<ServerFavourite> saved = dataManager.fetchFavourites().toBlocking().single().getFavourites();
        assertEquals(2, saved.size());
        assertEquals("Home sweet home", saved.get(0).getFavouriteName());
        assertEquals("Work", saved.get(1).getFavouriteName());
        assertEquals(DESTINATION.getAddress(), saved.get(1).getLocation().getAddress());

        // A rename that the server refuses, here of a favourite removed elsewhere, shows the
        // server's answer and leaves the stored copy as it was.
        dataManager.removeFavourite(saved.get(1).getFavouriteId()).toBlocking().single();
        list.getChildAt(1).performClick();
        chooseItem(0);
        renameInDialog("Work", "Office");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until no progress dialog is showing and the latest dialog's message is the
        // server's error text.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing())
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "No such favourite".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // The locally stored copy for that address keeps its old title.
        assertEquals("Work", dataManager.getPlace(DESTINATION.getAddress()).toBlocking().first().getTitle());
    }

    @Test
    public void deletedFavouriteLeavesTheServerAndTheList() {
        DataManager dataManager = AppTestSupport.logIn("5553005", "delete@example.com", "secret1");
        dataManager.addFavourite(PICKUP, "Home").toBlocking().single();
        Activity favourites = Robolectric.buildActivity(FavouritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recycler_view_favourites);
        await(() -> list.getAdapter().getItemCount() == 1);

        layOut(list);
        list.getChildAt(0).performClick();
        // Entry 2 of the row's menu deletes the favourite.
        chooseItem(2);

        await(() -> dataManager.fetchFavourites().toBlocking().single().getFavourites().isEmpty());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.text_view_no_favourites).getVisibility());
    }

    /** Orders a taxi and waits until the stand-in has finished the ride and lists it as a trip. */
    private static TripsResponseData finishRide(DataManager dataManager) {
        // The count before ordering lets the loop below spot the new trip even when the account
        // already has trips.
        int before = dataManager.fetchTripsPage(10, 0).toBlocking().single().getTrips().size();
        ResponseDataFindTaxi found = dataManager.findTaxi(FindTaxi.create(dataManager.buildUserInfoRequest(), PICKUP, DESTINATION,
                new JsonObject(), false)).toBlocking().single();
        // As with the other CreateOrder calls, destination is passed before pickup; the order goes
        // to the first taxi found with empty filters, and a false status fails here rather than in
        // the polling loop.
        assertTrue(dataManager.createOrder(CreateOrder.create(dataManager.buildUserInfoRequest(), found.getSearchId(), DESTINATION, PICKUP,
                new JsonObject(), found.getTaxies().get(0).getId(), false)).toBlocking().single().isStatus());
        // Up to 300 polls 100 ms apart, roughly 30 seconds, before giving up.
        for (int i = 0; i < 300; i++) {
            TripsResponseData trips = dataManager.fetchTripsPage(10, 0).toBlocking().single();
            if (trips.getTrips().size() > before) {
                return trips;
            }
            sleep(100);
        }
        throw new AssertionError("the ride never finished");
    }

    /** Sets the stars and comment on the rate screen shown and saves them. */
    private static void rate(Activity activity, int stars, String comment) {
        // The rating bar, comment field and save button are looked up inside the rate screen's
        // container.
        View rateScreen = activity.findViewById(R.id.frame_layout_container);
        ((RatingBar) rateScreen.findViewById(R.id.rating_bar)).setRating(stars);
        ((EditText) rateScreen.findViewById(R.id.edit_text_comment)).setText(comment);
        rateScreen.findViewById(R.id.button_save).performClick();
    }

    /** Picks the first feedback subject on the list shown, types the message and sends it. */
    private static void sendFeedback(Activity activity, String message) {
        // Idling first lets the subject list fill before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView subjects = activity.findViewById(R.id.list_feedback_subjects);
        layOut(subjects);
        subjects.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edit_text_feedback_area)).setText(message);
        activity.findViewById(R.id.button_send).performClick();
    }

    /**
     * Swipes the first row.
     */
    private static void swipeLeft(RecyclerView list) {
        swipeLeft(list, 0);
    }

    /** Drags a row of the list to the left past half its width, as a finger does. */
    private static void swipeLeft(RecyclerView list, int row) {
        layOut(list);
        View child = list.getChildAt(row);
        // Touches at the vertical middle of the row so the events land on it.
        float y = child.getTop() + child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down at x = 1000, then moves from 950 to 100 in steps of 50 (18 moves), each timestamped
        // 1000 - x ms later, so time grows as the finger goes left.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int x = 950; x >= 100; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifts at x = 100 after 1000 ms: 900 px of travel on a 1080 px wide list.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 100, y, 0));
        // Half a second of looper time lets the swipe animation finish before the list is laid out
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layOut(list);
    }

    /** Taps an entry of the list dialog shown. */
    private static void chooseItem(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replaces the name in the text field of the dialog shown. */
    private static void renameInDialog(String name, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the name, ignoring case, so the
        // field still showing the old name is found.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View each : found) {
            // Only the first matching text field is changed; labels with the same text are
            // skipped.
            if (each instanceof EditText) {
                ((EditText) each).setText(text);
                return;
            }
        }
        throw new AssertionError("no text field in the dialog");
    }

    private static void layOut(View view) {
        // Measures at exactly 1080 by 1920 px so every list has the same size and swipe distances
        // are predictable.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Turns an interruption into a test failure, so callers need no checked exception.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
