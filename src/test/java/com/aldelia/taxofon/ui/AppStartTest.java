package com.aldelia.taxofon.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.aldelia.taxofon.TaxofonApplication;
import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.request.RegisterComplete;
import com.aldelia.taxofon.data.model.http.request.RegisterPhone;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.standin.Backend;
import com.aldelia.taxofon.ui.intro.IntroActivity;
import com.aldelia.taxofon.ui.launcher.LauncherActivity;
import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as it joins itself (its Application, component and screens) against the backend
 * stand-in: the launcher's choice and the login job.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherWithoutSessionOpensIntro() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(IntroActivity.class.getName(), awaitNextActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void launcherWithLoggedInUserOpensMain() {
        DataManager dataManager = register("5550001", "launch@example.com", "secret1");
        dataManager.setUserPhone(dataManager.login("launch@example.com", "secret1", "device").toBlocking().single().getUserToken());

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), awaitNextActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void loginWithKnownUserOpensMain() {
        register("5550002", "login@example.com", "secret1");

        Activity login = logIn("login@example.com", "secret1");

        assertEquals(MainActivity.class.getName(), awaitNextActivity(login).getComponent().getClassName());
    }

    @Test
    public void loginWithWrongPasswordShowsError() {
        register("5550003", "wrong@example.com", "secret1");

        Activity login = logIn("wrong@example.com", "secret2");

        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginWithEmptyPasswordIsRefusedBeforeAnyRequest() {
        Activity login = logIn("someone@example.com", "");
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(((EditText) login.findViewById(R.id.edit_text_password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static DataManager register(String phone, String email, String password) {
        DataManager dataManager = ((TaxofonApplication) RuntimeEnvironment.getApplication()).dataManager();
        assertTrue(dataManager.registerPhone(RegisterPhone.create("device", "372", phone, email)).toBlocking().single().getStatus());
        dataManager.setUserPhone(dataManager.confirmRegistration(RegisterValidate.create(backend.smsCode(phone), phone, null))
                .toBlocking().single().getUserToken());
        assertTrue(dataManager.requestRegistrationCode(RegisterComplete.create(phone, "Mari", "Maasikas", password, password))
                .toBlocking().single().getStatus());
        dataManager.setUserPhone(null);
        return dataManager;
    }

    private static Activity logIn(String username, String password) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_username)).setText(username);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        login.findViewById(R.id.circular_progress_button_login).performClick();
        return login;
    }

    private static Intent awaitNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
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
        throw new AssertionError("timed out");
    }
}
