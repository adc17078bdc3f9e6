/*
 * Drives the real API client over HTTP against a local MockWebServer. setUp pulls the Retrofit out
 * of the proxy TaxofonApiFactory.create3 returns and rebuilds it with the server's URL, so the
 * converters and interceptors stay as configured; toJson and parse reuse that Retrofit's
 * converters to check request bodies and response models without a network call. The DataManager
 * tests enqueue canned answers or failures, subscribe to the ErrorBus singleton while the call
 * runs, and then inspect the recorded requests, the results and the posted ApiError values.
 */
package com.aldelia.taxofon.data.network;

import android.content.Context;
import android.os.Looper;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.analytics.SocketClient;
import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.cache.DatabaseHelper;
import com.aldelia.taxofon.data.cache.FavouriteStore;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.request.AddFavourite;
import com.aldelia.taxofon.data.model.http.request.CancelOrder;
import com.aldelia.taxofon.data.model.http.request.ChangePassword;
import com.aldelia.taxofon.data.model.http.request.CheckSession;
import com.aldelia.taxofon.data.model.http.request.ConfirmPayment;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.DeleteCard;
import com.aldelia.taxofon.data.model.http.request.DeleteTrip;
import com.aldelia.taxofon.data.model.http.request.EmptyBody;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.request.ForgotPassword;
import com.aldelia.taxofon.data.model.http.request.GetFavourites;
import com.aldelia.taxofon.data.model.http.request.GetUnpaidBill;
import com.aldelia.taxofon.data.model.http.request.Login;
import com.aldelia.taxofon.data.model.http.request.PayBill;
import com.aldelia.taxofon.data.model.http.request.PaymentMethods;
import com.aldelia.taxofon.data.model.http.request.PaymentReportRequest;
import com.aldelia.taxofon.data.model.http.request.RateDriver;
import com.aldelia.taxofon.data.model.http.request.RegisterComplete;
import com.aldelia.taxofon.data.model.http.request.RegisterPhone;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.data.model.http.request.RemoveFavourite;
import com.aldelia.taxofon.data.model.http.request.SearchFilters;
import com.aldelia.taxofon.data.model.http.request.SubmitFeedback;
import com.aldelia.taxofon.data.model.http.request.Transactions;
import com.aldelia.taxofon.data.model.http.request.Trips;
import com.aldelia.taxofon.data.model.http.request.UpdateFavourite;
import com.aldelia.taxofon.data.model.http.request.UserInfo;
import com.aldelia.taxofon.data.model.http.request.UserSettings;
import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.data.model.http.response.create_order.ResponseDataCreateOrder;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.http.response.find_taxi.Taxi;
import com.aldelia.taxofon.data.model.http.response.login.LoginResponse;
import com.aldelia.taxofon.data.model.http.response.profile_update.CancelUsername;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdateNames;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdatePhone;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdateUsername;
import com.aldelia.taxofon.data.model.http.response.user_info.UserInfoResponse;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.util.ErrorBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.modera.takso.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;
import retrofit2.Retrofit;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The API client as TaxofonApiFactory builds it (its Gson, interceptors and call adapter), with
 * only the base URL pointed at a MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxofonApiTest {

    /**
     * An HTTP body in the API's error shape; the DataManager test expects its code to map to
     * INVALID_ACTIVATION_CODE and its message to come through unchanged.
     */
    private static final String ERROR_BODY = "{\"status\":false,\"code\":\"PROCESSING_004\",\"message\":\"Wrong code\"}";

    /**
     * One server per test instance; started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private AppPreferences preferences;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Preferences on the Robolectric application are shared with the factory and with
        // dataManager(), so values set in a test reach the client's headers.
        preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // create3 has a fixed base URL: take the Retrofit behind the proxy it returns and change
        // only that.
        Object handler = Proxy.getInvocationHandler(TaxofonApi.TaxofonApiFactory.create3(preferences));
        // Every field of type Retrofit on the handler is read; if none exists retrofit stays null
        // and each test fails on first use.
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (field.getType() == Retrofit.class) {
                field.setAccessible(true);
                // newBuilder keeps the original converter factories, call adapter factories and
                // HTTP client, so only the base URL differs. It ends with a slash so relative
                // paths resolve under it, giving "/api/v2/login" for the login call.
                retrofit = ((Retrofit) field.get(handler)).newBuilder().baseUrl(server.url("/api/v2/")).build();
            }
        }
    }

    @After
    public void tearDown() throws IOException {
        // Shuts the server down after each test so the next test starts a fresh one on a new port.
        server.shutdown();
    }

    @Test
    public void everyRequestBodySerialisesToTheJsonNamesItsModelDeclares() throws IOException {
        UserInfo user = UserInfo.create("uuid-1", "372", "5551234");
        Address2 pickup = Address2.of("Pickup 1", 59.43, 24.75);
        Address2 destination = Address2.of("Destination 2", 59.44, 24.76);
        JsonObject filters = new JsonObject();
        filters.addProperty("seats", 4);
        // One instance of each request model the API methods take; the loop below picks the
        // candidate matching each method's body type.
        Object[] requests = {
                Login.create("5551234", "secret", "device-1"),
                RegisterPhone.create("uuid-1", "372", "5551234", "me@example.com"),
                RegisterValidate.create("5551234", "security-1", "1234"),
                RegisterComplete.create("Mari", "Maasikas", "secret", "5551234", "secret"),
                PaymentMethods.create(user),
                RateDriver.create("Fine", "31", "5", user),
                RemoveFavourite.create(user, 41L),
                PaymentReportRequest.create("2024-01-01", "2024-01-31"),
                CancelOrder.create(user, 31, 22),
                SearchFilters.create(user, pickup, "et", "EE"),
                ChangePassword.create("new-secret", "secret", "new-secret"),
                SubmitFeedback.create("Late", "2", "31"),
                CheckSession.create(user),
                Transactions.create(user, 51L),
                AddFavourite.create(user, pickup, "Home"),
                ConfirmPayment.create(user, 31, 2),
                Trips.create(user, "31", 10, 20),
                UpdateFavourite.create(user, Favourite.create(1, "Pickup 1", 59.43, 24.75, 1000L, "Home", 41L)),
                CreateOrder.create(user, 11, destination, pickup, filters, 22, true),
                DeleteCard.create(user, "51"),
                DeleteTrip.create(user, 31),
                UserSettings.create(true, false, true, "et"),
                EmptyBody.create(),
                FindTaxi.create(user, pickup, destination, filters, true),
                ForgotPassword.create("me@example.com"),
                GetFavourites.create(user),
                GetUnpaidBill.create(user),
                PayBill.create(user, 2),
                CancelUsername.create("new@example.com"),
                UpdateNames.create("Mari", "Maasikas"),
                UpdatePhone.create("372", "5551234"),
                UpdateUsername.create("new@example.com"),
        };
        // Every method declared on the interface is checked, so adding an endpoint whose body type
        // has no candidate here fails the test.
        for (Method method : TaxofonApi.class.getDeclaredMethods()) {
            // Reads the first parameter as the request body; a method without parameters would
            // throw here.
            Class<?> bodyType = method.getParameterTypes()[0];
            Object request = null;
            for (Object candidate : requests) {
                // If several candidates fit the body type, the last one in the array is used.
                if (bodyType.isInstance(candidate)) {
                    request = candidate;
                }
            }
            assertNotNull(method.getName(), request);
            // Serialises through the Retrofit request converter and compares the top-level JSON
            // keys with the @SerializedName values on the model's methods, so a key missing from
            // the JSON, or one the model does not name, fails. Set equality ignores the two set
            // implementations and their ordering.
            assertEquals(method.getName(), declaredJsonNames(bodyType), toJson(bodyType, request).keySet());
        }

        // CreateOrder.create takes destination before pickup; the asserts below pin that pickup is
        // written as "location" and destination as "destination", with the user info nested under
        // "user_info".
        JsonObject order = toJson(CreateOrder.class, CreateOrder.create(user, 11, destination, pickup, filters, 22, true));
        assertEquals(11, order.get("search_id").getAsInt());
        assertEquals(22, order.get("taxi_id").getAsInt());
        assertEquals("Pickup 1", order.getAsJsonObject("location").get("address").getAsString());
        assertEquals("Destination 2", order.getAsJsonObject("destination").get("address").getAsString());
        JsonObject userInfo = order.getAsJsonObject("user_info");
        assertEquals("uuid-1", userInfo.get("uuid").getAsString());
        assertEquals("372", userInfo.get("country_code").getAsString());
        assertEquals("5551234", userInfo.get("phone_number").getAsString());
    }

    @Test
    public void responsesOfEachShapeParse() throws IOException {
        // Every endpoint's response type reads the error shape the API answers with.
        for (Method method : TaxofonApi.class.getDeclaredMethods()) {
            // The return type must be generic, such as an observable of the response model; its
            // first type argument is the model the body is parsed into.
            Type responseType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            if (!method.getName().equals("getProfile")) { // its model requires the profile fields
                // Each model must accept the error body without throwing and yield an object.
                assertNotNull(method.getName(), parse(responseType, ERROR_BODY));
            }
        }

        // code_length is sent as a string here, and the model must still parse it.
        LoginResponse login = parse(LoginResponse.class, "{\"status\":true,\"user_token\":\"token-1\","
                + "\"verification_required\":{\"code_length\":\"4\",\"security_token\":\"security-1\"}}");
        assertEquals("token-1", login.getUserToken());
        assertEquals("security-1", login.getVerificationRequired().getSecurityToken());

        // A full taxi entry with every nested object, so each nested model's field names are
        // exercised at least once.
        ResponseDataFindTaxi found = parse(ResponseDataFindTaxi.class, "{\"status\":true,\"search_id\":7,\"taxies\":[{\"id\":3,"
                + "\"company\":{\"id\":1,\"name\":\"Company\",\"logo\":\"logo.png\",\"brand\":\"Brand\",\"visible\":true},"
                + "\"association\":{\"name\":\"Association\",\"visible\":true},"
                + "\"driver\":{\"name\":\"Driver\",\"phone_number\":\"5550000\",\"langs\":[\"et\"],\"avg_rating\":4.5},"
                + "\"car\":{\"number\":\"123ABC\",\"type\":\"sedan\",\"brand\":\"Skoda\",\"seats\":4,\"luggage\":2,\"year\":2018},"
                + "\"position\":{\"latitude\":59.4,\"longitude\":24.7,\"time\":5,\"range\":1.2},"
                + "\"payments\":[{\"logo\":\"card.png\",\"title\":\"Card\"}],"
                + "\"price\":{\"currency_name\":\"EUR\",\"total\":9.5,\"price_class\":\"A\"},"
                + "\"tariffs\":[{\"amount\":0.8,\"unit\":\"km\",\"title\":\"Km\",\"is_main\":true}]}]}");
        assertEquals(7, found.getSearchId());
        Taxi taxi = found.getTaxies().get(0);
        assertEquals("123ABC", taxi.getCar().getNumber());
        assertEquals(5, taxi.getPosition().getTime());
        assertEquals("Card", taxi.getPayments().get(0).getTitle());
        assertEquals(9.5, taxi.getPrice().getTotal(), 0);
        // The JSON key is "is_main" while the getter is getMain, so the mapping comes from the
        // model's serialized name.
        assertTrue(taxi.getTariffs().get(0).getMain());

        UserInfoResponse userInfo = parse(UserInfoResponse.class,
                "{\"status\":true,\"validation_required\":true,\"ban_info\":{\"message\":\"Banned\"}}");
        assertTrue(userInfo.getValidationRequired());
        assertEquals("Banned", userInfo.getBanInfo().getMessage());

        // Socket session data parses through the same Gson as the HTTP responses.
        SocketData session = parse(SocketData.class,
                "{\"status\":true,\"order_id\":9,\"path\":[{\"address\":\"Pickup 1\",\"latitude\":59.43,\"longitude\":24.75}]}");
        assertEquals(9, session.getOrderId());
        assertEquals("Pickup 1", session.getPath().get(0).getAddress());
    }

    @Test
    public void taxiUnavailableAnswerToCreateOrderParsesToItsOwnCode() throws IOException {
        ResponseDataCreateOrder order = parse(ResponseDataCreateOrder.class,
                "{\"status\":false,\"code\":\"PROCESSING_005\",\"message\":\"Taxi is not available\"}");
        assertFalse(order.isStatus());
        // Here the error code in the body is expected to map to
        // TAXI_IS_NOT_AVAILABLE_AT_THIS_MOMENT rather than to a generic failure.
        assertEquals(ErrorCode.TAXI_IS_NOT_AVAILABLE_AT_THIS_MOMENT, order.getErrorCode());
        assertEquals("Taxi is not available", order.getErrorMessage());
    }

    @Test
    public void dataManagerSendsTheHeaderAndMapsStatusCodeAndMessage() throws Exception {
        // Token and locale are stored before the call so the header the client adds carries them.
        preferences.setToken("token-1");
        preferences.setLocale(new Locale("et"));
        List<ApiError> posted = new ArrayList<>();
        // ErrorBus is a singleton, so the subscription is ended right after the call to keep
        // errors from other tests out of this list.
        Subscription bus = ErrorBus.getInstance().toObservable().subscribe(posted::add);
        // HTTP 200 with status false: the error travels in the body, not the status line.
        server.enqueue(new MockResponse().setBody(ERROR_BODY));

        // The response still arrives as one item, and the same code and message are also posted
        // once to the ErrorBus.
        LoginResponse response = dataManager().login("5551234", "secret", "device-1").toBlocking().single();
        bus.unsubscribe();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/v2/login", request.getPath());
        // The x-taxofon header holds a JSON object; its token and lang fields come from the
        // preferences set above.
        JsonObject header = new JsonParser().parse(request.getHeader("x-taxofon")).getAsJsonObject();
        assertEquals("token-1", header.get("token").getAsString());
        assertEquals("et", header.get("lang").getAsString());
        assertFalse(response.getStatus());
        assertEquals(ErrorCode.INVALID_ACTIVATION_CODE, response.getErrorCode());
        assertEquals("Wrong code", response.getErrorMessage());
        assertEquals(1, posted.size());
        assertEquals(ErrorCode.INVALID_ACTIVATION_CODE, posted.get(0).errorCode);
        assertEquals("Wrong code", posted.get(0).errorMessage);
    }

    @Test
    public void serverErrorIsRetriedThenEndsQuietlyAndReachesTheErrorBus() {
        // Three 500 answers; the server then sees exactly three requests, so the login is tried
        // once and retried twice.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        List<ApiError> posted = new ArrayList<>();
        Subscription bus = ErrorBus.getInstance().toObservable().subscribe(posted::add);

        // toList then single() would rethrow an onError, so the empty list shows the stream
        // completed without items and without an error, while the failure surfaces only on the
        // ErrorBus as SERVER_NOT_REACHABLE.
        List<LoginResponse> responses = dataManager().login("5551234", "secret", "device-1").toList().toBlocking().single();
        bus.unsubscribe();

        assertTrue(responses.isEmpty());
        assertEquals(3, server.getRequestCount());
        assertEquals(1, posted.size());
        assertEquals(ErrorCode.SERVER_NOT_REACHABLE, posted.get(0).errorCode);
    }

    @Test
    public void unreachableServerFallsBackToBundledCountriesAndDoesNotCrashTheValidationRefresh() throws Exception {
        // Six connections that drop at once; the test waits until all six are used, so the two
        // calls below together make six attempts.
        for (int i = 0; i < 6; i++) {
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        }
        List<Throwable> crashes = new ArrayList<>();
        // The thread's handler is kept and restored afterwards; meanwhile uncaught errors are
        // collected instead of ending the test run.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        DataManager dataManager = dataManager();

        dataManager.refreshValidationRequired();
        // The timeout bounds the wait should the retries never finish.
        List<CountryCode> codes = dataManager.fetchAllCountryData().timeout(20, TimeUnit.SECONDS).toBlocking().single();
        AppTestSupport.await(() -> server.getRequestCount() == 6);
        // The pause and the main-looper idle let any error delivered later, or posted to the main
        // thread, arrive before crashes is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.currentThread().setUncaughtExceptionHandler(handler);

        // With no server answer the country list comes from the bundled resource array, so both
        // have the same length.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.country_code_array).length, codes.size());
        assertEquals(Collections.emptyList(), crashes);
    }

    /**
     * Each call builds a fresh DataManager on the mock-server interface, the shared preferences, a
     * new Gson, a SocketClient and a FavouriteStore on the application context.
     */
    private DataManager dataManager() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        return new DataManager(retrofit.create(TaxofonApi.class), preferences, new SocketClient(preferences, gson),
                new FavouriteStore(new DatabaseHelper(context)), gson, context.getResources());
    }

    private JsonObject toJson(Type type, Object body) throws IOException {
        Buffer buffer = new Buffer();
        // The request converter of the rebuilt Retrofit gives the exact JSON the client would
        // send; empty annotation arrays stand for a parameter and a method without annotations.
        retrofit.<Object>requestBodyConverter(type, new Annotation[0], new Annotation[0]).convert(body).writeTo(buffer);
        return new JsonParser().parse(buffer.readUtf8()).getAsJsonObject();
    }

    private <T> T parse(Type type, String json) throws IOException {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"), json);
        // Wraps the text as an application/json body and runs it through the response converter
        // for the given type.
        return retrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(body);
    }

    private static Set<String> declaredJsonNames(Class<?> model) {
        Set<String> names = new TreeSet<>();
        // Only the model's own declared methods are scanned, so names on inherited methods are not
        // collected; the TreeSet keeps them sorted and unique.
        for (Method method : model.getDeclaredMethods()) {
            SerializedName name = method.getAnnotation(SerializedName.class);
            if (name != null) {
                names.add(name.value());
            }
        }
        return names;
    }
}
