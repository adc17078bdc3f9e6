/*
 * Starts the app's own screens under Robolectric against one Backend shared by the whole class and
 * checks where LauncherActivity and LoginActivity lead. The Backend lives across all tests while
 * each test gets a fresh application, so every test registers a user with its own phone number and
 * email. The logIn helper only types the credentials and clicks, and each test then runs the main
 * looper through await until the next activity or a dialog appears.
 */
package com.aldelia.taxofon.ui;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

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

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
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

    @BeforeClass
    public static void startBackend() {
        // Started once, before the first test's application exists, so the application reads its
        // URL settings when the Backend is already up.
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    @Test
    public void launcherWithoutSessionOpensIntro() {
        // setup() takes the activity through create, start and resume. With no stored token, the
        // only activity started should be IntroActivity.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(IntroActivity.class.getName(), awaitNextActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void launcherWithLoggedInUserOpensMain() {
        // Registers and logs in through the application's DataManager, storing the token and user
        // info before the launcher starts and reads them.
        AppTestSupport.logIn("5550001", "launch@example.com", "secret1");

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), awaitNextActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void loginWithKnownUserOpensMain() {
        AppTestSupport.register("5550002", "login@example.com", "secret1");

        Activity login = logIn("login@example.com", "secret1");

        assertEquals(MainActivity.class.getName(), awaitNextActivity(login).getComponent().getClassName());
    }

    @Test
    public void loginWithWrongPasswordShowsError() {
        AppTestSupport.register("5550003", "wrong@example.com", "secret1");

        Activity login = logIn("wrong@example.com", "secret2");

        // Waits for the error dialog itself; the assertions then check that it is still showing
        // and that no activity was started.
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginWithEmptyPasswordIsRefusedBeforeAnyRequest() {
        Activity login = logIn("someone@example.com", "");
        // A single idle pass runs the click's posted work. The empty password is refused on the
        // spot, so nothing needs to be awaited.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(((EditText) login.findViewById(R.id.edit_text_password)).getError());
        // No dialog at all means the screen never reported a server answer.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static Activity logIn(String username, String password) {
        // ANDROID_ID must be set before the login screen reads it.
        AppTestSupport.setDeviceId();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_username)).setText(username);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        // Returns straight after the click without waiting; each caller waits for its own outcome.
        login.findViewById(R.id.circular_progress_button_login).performClick();
        return login;
    }
}
