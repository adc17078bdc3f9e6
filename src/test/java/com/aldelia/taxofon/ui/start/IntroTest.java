/*
 * Runs the first-start screens under Robolectric. The launcher sends a user who logged in before
 * but has no token to the Register/Login chooser. Each of the four intro slides starts
 * registration and login, and Done on the last slide finishes the intro. A cancelled login
 * restarts the intro, and the chooser starts both screens while staying open. Slide buttons are
 * found by their visible text through a depth-first walk of the window's views, and started
 * intents are taken one at a time from the shadow activity's queue.
 */
package com.aldelia.taxofon.ui.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.intro.IntroActivity;
import com.aldelia.taxofon.ui.intro.RegisterLoginActivity;
import com.aldelia.taxofon.ui.launcher.LauncherActivity;
import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.registration.RegistrationActivity;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro slides and the Register/Login chooser, each leading to registration or login. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    @Before
    public void enableClicks() {
        AppTestSupport.enableButterKnifeClicks();
    }

    @Test
    public void launcherOpensChooserInsteadOfIntroAfterAFormerLogin() {
        AppTestSupport.register("5553001", "former@example.com", "secret1");
        // The login is expected to go straight on without an SMS step, which happens only for a
        // device the account has confirmed; the backend otherwise answers with
        // verification_required.
        AppTestSupport.setDeviceId();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_username)).setText("former@example.com");
        ((EditText) login.findViewById(R.id.edit_text_password)).setText("secret1");
        login.findViewById(R.id.circular_progress_button_login).performClick();
        // The wait ends once the login has started its next screen, so the account now counts as
        // logged in before.
        AppTestSupport.awaitNextActivity(login);
        // Clearing the token keeps the record of the former login but drops the session; this is
        // the state the launcher must route to the chooser rather than the intro.
        AppTestSupport.dataManager().setToken(null);

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(RegisterLoginActivity.class.getName(), AppTestSupport.awaitNextActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void everyIntroSlideLeadsToRegistrationAndLogin() {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();

        // Four slides, 0 to 3. next() takes each intent off the queue, so every assertion sees
        // only the start caused by the click just before it.
        for (int slide = 0; slide < 4; slide++) {
            button(intro.getWindow().getDecorView(), intro.getString(R.string.action_register)).performClick();
            assertEquals(RegistrationActivity.class.getName(), next(intro));
            button(intro.getWindow().getDecorView(), intro.getString(R.string.action_login)).performClick();
            assertEquals(LoginActivity.class.getName(), next(intro));
            // Next and Done are matched as literal text, unlike Register and Login, which are read
            // from the app's string resources.
            button(intro.getWindow().getDecorView(), slide < 3 ? "Next" : "Done").performClick();
            // Runs the queued page change before the next round searches for that slide's buttons.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Done on the last slide finishes the intro.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introStartsAfreshWhenRegistrationOrLoginReturns() {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        button(intro.getWindow().getDecorView(), intro.getString(R.string.action_login)).performClick();
        Intent login = shadowOf(intro).getNextStartedActivity();

        // Feeds RESULT_CANCELED back as if the login screen had closed with no data; the intro
        // answers by starting a new IntroActivity and finishing itself, so the slides begin again
        // from the first.
        shadowOf(intro).receiveResult(login, Activity.RESULT_CANCELED, null);

        assertEquals(IntroActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void chooserOpensRegistrationOrLoginAndStaysBeneath() {
        Activity chooser = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();

        chooser.findViewById(R.id.btn_register).performClick();
        assertEquals(RegistrationActivity.class.getName(), next(chooser));
        // Runs the main-thread work left by the first start before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        chooser.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), next(chooser));
        // The chooser stays in the back stack below the screen it opened.
        assertFalse(chooser.isFinishing());
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns and gives null when none is queued,
        // so a missing start fails here with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Button button(View view, String text) {
        // Only the button's own visibility is checked: a visible button inside a hidden parent
        // still matches. contentEquals compares the text as a CharSequence, so styled button text
        // matches too.
        if (view instanceof Button && text.contentEquals(((Button) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no button matches; the callers click it directly, so a missing button fails
        // with a NullPointerException.
        return null;
    }
}
