/*
 * Exercises DataManager end to end against a Backend started before and stopped after each test.
 * The tests cover registration and login, a wrong password, saving and listing a favourite, and an
 * order whose socket events are followed through to the trip history. The helpers register and log
 * in through the same DataManager calls, and every Rx call is made blocking.
 */
package com.aldelia.taxofon.data;

import android.app.Application;
import android.content.Context;

import com.aldelia.taxofon.data.analytics.SocketClient;
import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.cache.DatabaseHelper;
import com.aldelia.taxofon.data.cache.FavouriteStore;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.request.RegisterComplete;
import com.aldelia.taxofon.data.model.http.request.RegisterPhone;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.data.model.http.response.create_order.ResponseDataCreateOrder;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.aldelia.taxofon.data.model.http.response.login.LoginResponse;
import com.aldelia.taxofon.data.model.http.response.registration.ResponseRegisterValidate;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.SocketEventType;
import com.aldelia.taxofon.data.network.TaxofonApi;
import com.aldelia.taxofon.standin.Backend;
import com.aldelia.taxofon.util.MyGsonTypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's DataManager, built here as TaxofonApplication builds it (so a plain Application hosts
 * the test), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendFlowTest {

    /**
     * Device id sent with registration and login.
     */
    private static final String DEVICE = "device-1";
    private static final Address2 PICKUP = Address2.of("Pickup 1", 59.437, 24.745);
    private static final Address2 DESTINATION = Address2.of("Destination 2", 59.427, 24.76);

    private Backend backend;
    private AppPreferences preferences;
    private DataManager dataManager;

    @Before
    public void setUp() {
        backend = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        preferences = new AppPreferences(context);
        // Registering the factory makes model types decode through their own static adapters.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(MyGsonTypeAdapterFactory.create())
                .create();
        // The same preferences and Gson go to every part DataManager is built from.
        dataManager = new DataManager(TaxofonApi.TaxofonApiFactory.create3(preferences), preferences, new SocketClient(preferences, gson),
                new FavouriteStore(new DatabaseHelper(context)), gson, context.getResources());
    }

    @After
    public void tearDown() {
        // Disconnects the socket first, while its server is still up.
        dataManager.disconnectSocket();
        backend.stop();
    }

    @Test
    public void userRegistersValidatesAndLogsIn() {
        register("5551234", "mari@example.com", "secret1");

        LoginResponse login = dataManager.login("mari@example.com", "secret1", DEVICE).toBlocking().single();

        assertTrue(login.getStatus());
        assertFalse(login.getUserToken().isEmpty());
        assertEquals("5551234", login.getPhoneNumber());
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("5551234", "mari@example.com", "secret1");

        // A wrong password still yields a single response rather than an Rx error; the refusal is
        // read from its status and error code.
        LoginResponse login = dataManager.login("mari@example.com", "secret2", DEVICE).toBlocking().single();

        assertFalse(login.getStatus());
        assertEquals(ErrorCode.INVALID_CREDENTIALS, login.getErrorCode());
    }

    @Test
    public void favouriteAddedIsListed() {
        logIn();

        // The id the backend gives the new favourite is matched later in the listing.
        int id = dataManager.addFavourite(PICKUP, "Home").toBlocking().single().favouriteId();

        List<ServerFavourite> favourites = dataManager.fetchFavourites().toBlocking().single().getFavourites();
        // Exactly one is expected: the user registered in this test has no other favourites.
        assertEquals(1, favourites.size());
        assertEquals(id, favourites.get(0).getFavouriteId());
        assertEquals("Home", favourites.get(0).getFavouriteName());
        assertEquals("Pickup 1", favourites.get(0).getLocation().getAddress());
    }

    @Test
    public void orderCreatedYieldsTheSocketEventsInOrderAndBecomesATrip() throws InterruptedException {
        logIn();
        // Filled on the socket's callback thread and read only after the finished latch is
        // released, which makes the additions visible to the test thread.
        List<SocketEventType> events = new ArrayList<>();
        CountDownLatch connected = new CountDownLatch(1);
        CountDownLatch finished = new CountDownLatch(1);
        Subscription socket = dataManager.getSocketMessages().subscribe(event -> {
            // CONNECTED only releases the first latch and is not recorded.
            if (event.getType() == SocketEventType.CONNECTED) {
                connected.countDown();
            } else if (event.getType() != SocketEventType.LOCATION || events.isEmpty() || events.get(events.size() - 1) != SocketEventType.LOCATION) {
                events.add(event.getType());
            }
            if (event.getType() == SocketEventType.ORDER_FINISH) {
                finished.countDown();
            }
        });
        // The order is placed only once the socket is connected, so its events cannot arrive
        // before the subscriber is listening.
        assertTrue(connected.await(10, TimeUnit.SECONDS));

        ResponseDataFindTaxi found = dataManager.findTaxi(FindTaxi.create(dataManager.buildUserInfoRequest(), PICKUP, DESTINATION,
                new JsonObject(), false)).toBlocking().single();
        // Orders the first taxi the search offered, under the search's id.
        int taxiId = found.getTaxies().get(0).getId();
        ResponseDataCreateOrder order = dataManager.createOrder(CreateOrder.create(dataManager.buildUserInfoRequest(), found.getSearchId(),
                DESTINATION, PICKUP, new JsonObject(), taxiId, false)).toBlocking().single();
        assertTrue(order.isStatus());

        // Allows up to 30 s for Backend to play the whole trip through to ORDER_FINISH.
        assertTrue(finished.await(30, TimeUnit.SECONDS));
        socket.unsubscribe();
        // There are two LOCATION entries: one collapsed run between acceptance and arrival at
        // pickup, and one between pickup and finish.
        assertEquals(Arrays.asList(SocketEventType.ORDER_ACCEPTED, SocketEventType.LOCATION, SocketEventType.TAXI_ARRIVED_TO_PICKUP_LOCATION,
                SocketEventType.ORDER_WITH_CLIENT, SocketEventType.LOCATION, SocketEventType.ORDER_FINISH), events);
        // The finished order appears as the first trip of the fetched page, with the offer id as
        // its id.
        assertEquals(order.getOfferId(), dataManager.fetchTripsPage(10, 0).toBlocking().single().getTrips().get(0).getId());
    }

    /**
     * Registers by phone, reads the SMS code Backend issued for that phone, validates it, stores
     * the returned token, and completes the profile with the password given twice.
     */
    private void register(String phone, String email, String password) {
        assertTrue(dataManager.registerPhone(RegisterPhone.create(DEVICE, "372", phone, email)).toBlocking().single().getStatus());
        ResponseRegisterValidate validated = dataManager.confirmRegistration(RegisterValidate.create(backend.smsCode(phone), phone, null))
                .toBlocking().single();
        assertTrue(validated.getStatus());
        // The validation token is set before completion, which then runs with it.
        dataManager.setToken(validated.getUserToken());
        assertTrue(dataManager.completeRegistration(RegisterComplete.create(phone, "Mari", "Maasikas", password, password))
                .toBlocking().single().getStatus());
    }

    private void logIn() {
        register("5551234", "mari@example.com", "secret1");
        // The login token replaces the one stored during registration for the calls that follow.
        dataManager.setToken(dataManager.login("mari@example.com", "secret1", DEVICE).toBlocking().single().getUserToken());
    }
}
