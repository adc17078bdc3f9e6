/*
 * Static helpers shared by the screen tests. backend is set by startBackend and read by the tests
 * and by register. register and logIn drive the application's own DataManager with blocking calls
 * to create users and sign them in. await polls the main looper, because network calls finish on
 * other threads and post their results back to it.
 */
package com.aldelia.taxofon.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.aldelia.taxofon.TaxofonApplication;
import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.request.RegisterComplete;
import com.aldelia.taxofon.data.model.http.request.RegisterPhone;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.standin.Backend;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the screen tests: the backend stand-in (start it in @BeforeClass, before the app is
 * created, so the app's URL settings point at it), users made through the app's own
 * DataManager, and waiting for the main looper while network calls run on their threads.
 */
public final class AppTestSupport {

    public static Backend backend;

    private AppTestSupport() {
    }

    public static void startBackend() {
        backend = Backend.start();
    }

    public static DataManager dataManager() {
        // Works only while the Robolectric application is a TaxofonApplication; otherwise the cast
        // throws ClassCastException.
        return ((TaxofonApplication) RuntimeEnvironment.getApplication()).dataManager();
    }

    /** Registers a user on the stand-in; the app stays logged out. */
    public static DataManager register(String phone, String email, String password) {
        DataManager dataManager = dataManager();
        // Step one of three: register the phone and email, and fail the test at once if the status
        // is false.
        assertTrue(dataManager.registerPhone(RegisterPhone.create("device", "372", phone, email)).toBlocking().single().getStatus());
        // Step two: validate with the SMS code the Backend recorded for this phone. The returned
        // token is stored so that step three is sent as that user.
        dataManager.setToken(dataManager.confirmRegistration(RegisterValidate.create(backend.smsCode(phone), phone, null))
                .toBlocking().single().getUserToken());
        // Step three: complete the account with names and the password, given twice.
        assertTrue(dataManager.completeRegistration(RegisterComplete.create(phone, "Mari", "Maasikas", password, password))
                .toBlocking().single().getStatus());
        // Clears the token so the application starts logged out.
        dataManager.setToken(null);
        return dataManager;
    }

    /** Registers a user and stores its session the way the login screen does. */
    public static DataManager logIn(String phone, String email, String password) {
        DataManager dataManager = register(phone, email, password);
        setDeviceId();
        // Stores the token from a real login. The blocking fetchUserInfo then loads the profile
        // before any screen starts, as the login screen does after success.
        dataManager.setToken(dataManager.login(email, password, "device").toBlocking().single().getUserToken());
        dataManager.fetchUserInfo().toBlocking().single();
        return dataManager;
    }

    /** The device id the app reads (ANDROID_ID), which Robolectric leaves unset. */
    public static void setDeviceId() {
        // The value "device" is the same device id the helpers pass to login.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device");
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts on the main looper has run; a test that
     * ends right after a click leaves that runnable unrun (Robolectric clears the queue), so the
     * next test's first click would be lost. Call in @Before.
     */
    public static void enableButterKnifeClicks() {
        try {
            // The field is static, so setBoolean takes null as its target.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Intent awaitNextActivity(Activity activity) {
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    public static void await(BooleanSupplier condition) {
        await(20, condition);
    }

    /** Runs the main looper until the condition holds; fails after the given seconds. */
    public static void await(int seconds, BooleanSupplier condition) {
        // Ten rounds of idle plus a 100 ms sleep per second: 20 seconds gives 200 rounds. The
        // condition is checked only after an idle pass, and the time spent in idle comes on top of
        // the sleeps, so the real wait can run longer than the given seconds.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when every round has failed the condition.
        throw new AssertionError("timed out");
    }
}
