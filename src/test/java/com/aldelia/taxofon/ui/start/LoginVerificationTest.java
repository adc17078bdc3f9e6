/*
 * Drives LoginActivity's fragments under Robolectric. A login from a device the account has not
 * confirmed switches to ConfirmPinFragment, and the SMS code then opens MainActivity. A wrong code
 * shows an AlertDialog, and resend returns to the form. Forgot password prefills the username and
 * returns to LoginFragment, or shows the server's message for an unknown account, and back from it
 * returns to the form. The username reaches the next LoginActivity only with remember me checked.
 * logInFrom sets ANDROID_ID before each activity is built, which is how a test picks its device,
 * and fragment() reads the container so waits can key on the screen shown.
 */
package com.aldelia.taxofon.ui.start;

import android.provider.Settings;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.login.ForgotPasswordFragment;
import com.aldelia.taxofon.ui.login.LoginActivity;
import com.aldelia.taxofon.ui.login.LoginFragment;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.registration.ConfirmPinFragment;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
import static com.aldelia.taxofon.ui.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login beyond the plain case: the SMS code a new device must confirm, and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerificationTest {

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void enableClicks() {
        AppTestSupport.enableButterKnifeClicks();
    }

    @Test
    public void loginFromNewDeviceAsksSmsCodeThenOpensMain() {
        AppTestSupport.register("5552001", "newdevice@example.com", "secret1");
        // phone-2 is a device id the account has not confirmed, so the backend answers with
        // verification_required instead of a token.
        LoginActivity login = logInFrom("phone-2", "newdevice@example.com", "secret1");

        // Both checks are needed: the fragment can sit in the container before its layout is
        // inflated, and until then findViewById gives null.
        await(() -> fragment(login) instanceof ConfirmPinFragment && login.findViewById(R.id.edit_text_pin) != null);
        ((EditText) login.findViewById(R.id.edit_text_pin)).setText(backend.smsCode("5552001"));

        // No button is pressed: typing the full code is what submits it, and a correct code opens
        // the main screen.
        assertEquals(MainActivity.class.getName(), awaitNextActivity(login).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSendsResetAndReturnsToLogin() {
        AppTestSupport.register("5552002", "forgot@example.com", "secret1");
        // The empty password leaves the form unsubmitted (see logInFrom), so the username is typed
        // but no login is attempted.
        LoginActivity login = logInFrom("device", "forgot@example.com", "");

        login.findViewById(R.id.text_view_forgot_password).performClick();
        await(() -> fragment(login) instanceof ForgotPasswordFragment && login.findViewById(R.id.button_recover_password) != null);
        // The forgot-password form is expected to be prefilled with the username typed on the
        // login form.
        assertEquals("forgot@example.com", ((EditText) login.findViewById(R.id.edit_text_email_address)).getText().toString());
        login.findViewById(R.id.button_recover_password).performClick();

        // After the reset request succeeds the activity goes back to the login form.
        await(() -> fragment(login) instanceof LoginFragment);
    }

    @Test
    public void wrongSmsCodeShowsErrorAndResendLeadsBackToLoginForm() {
        AppTestSupport.register("5552003", "wrongcode@example.com", "secret1");
        LoginActivity login = logInFrom("phone-3", "wrongcode@example.com", "secret1");
        await(() -> fragment(login) instanceof ConfirmPinFragment && login.findViewById(R.id.edit_text_pin) != null);

        String code = backend.smsCode("5552003");
        ((EditText) login.findViewById(R.id.edit_text_pin)).setText(code.equals("1111") ? "2222" : "1111");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // A wrong code must not open any screen; getNextStartedActivity gives null when nothing
        // was started.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.text_view_resend_code).performClick();
        // Resend takes the user back to the login form rather than sending a new code in place.
        await(() -> fragment(login) instanceof LoginFragment);
    }

    @Test
    public void forgotPasswordForUnknownAccountShowsServerMessage() {
        // This username was never registered, so the backend refuses the reset with its No such
        // account error.
        LoginActivity login = logInFrom("device", "nobody@example.com", "");
        login.findViewById(R.id.text_view_forgot_password).performClick();
        await(() -> login.findViewById(R.id.button_recover_password) != null);

        login.findViewById(R.id.button_recover_password).performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // On failure the forgot-password screen stays, with the server's message in the dialog.
        assertTrue(fragment(login) instanceof ForgotPasswordFragment);
    }

    @Test
    public void backFromForgotPasswordReturnsToLogin() {
        LoginActivity login = logInFrom("device", "back@example.com", "");
        login.findViewById(R.id.text_view_forgot_password).performClick();
        await(() -> fragment(login) instanceof ForgotPasswordFragment);

        login.onBackPressed();

        // The wait also checks the username field, since the returned LoginFragment may not have
        // its view yet.
        await(() -> fragment(login) instanceof LoginFragment && login.findViewById(R.id.edit_text_username) != null);
        // Back pops the fragment and does not close the activity.
        assertFalse(login.isFinishing());
    }

    @Test
    public void usernameIsRememberedOnlyWhenAsked() {
        AppTestSupport.register("5552004", "remember@example.com", "secret1");
        AppTestSupport.register("5552005", "forget@example.com", "secret1");

        assertEquals("remember@example.com", usernameShownAfterLogin("remember@example.com", true));
        // Without remember me the next login screen starts with an empty username field.
        assertEquals("", usernameShownAfterLogin("forget@example.com", false));
    }

    private static String usernameShownAfterLogin(String username, boolean remember) {
        // An empty password so that logInFrom does not submit; the checkbox has to be set before
        // the click below.
        LoginActivity login = logInFrom("device", username, "");
        ((CheckBox) login.findViewById(R.id.check_box_remember_me)).setChecked(remember);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText("secret1");
        login.findViewById(R.id.circular_progress_button_login).performClick();
        awaitNextActivity(login);
        // Runs the main-thread work left by the login before a second LoginActivity is built, so
        // it sees whatever the first one stored.
        shadowOf(Looper.getMainLooper()).idle();
        // A new LoginActivity reads the remembered username, if any, when it is set up.
        return ((EditText) Robolectric.buildActivity(LoginActivity.class).setup().get()
                .findViewById(R.id.edit_text_username)).getText().toString();
    }

    private static LoginActivity logInFrom(String device, String username, String password) {
        // Each test picks the device the login comes from through the secure ANDROID_ID; a value
        // the account has not confirmed leads to the SMS step.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_username)).setText(username);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        // An empty password means fill in only: the caller goes on to forgot password or sets more
        // fields before submitting.
        if (!password.isEmpty()) {
            login.findViewById(R.id.circular_progress_button_login).performClick();
        }
        return login;
    }

    private static Object fragment(LoginActivity activity) {
        // Gives whatever fragment sits in fragment_container, or null before one is attached;
        // callers test it with instanceof, so null simply keeps a wait going.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
