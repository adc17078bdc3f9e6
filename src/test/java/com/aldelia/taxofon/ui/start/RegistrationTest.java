/*
 * Walks RegistrationActivity's three fragments under Robolectric. The form takes a language, a
 * country code picked from a dialog, a phone, an email and the terms. In ConfirmPinFragment,
 * typing the SMS code moves on, and in ProfileFragment the names and a repeated password finish
 * the registration and open MainActivity. Other tests check the refusals made on the device
 * (missing terms, bad email, mismatched passwords), the server's refusal of a phone already
 * registered, shown in an AlertDialog, a wrong PIN marked on its field, and back from the PIN step
 * returning to the form. openForm sets the device id, waits for the form's view and fills in the
 * phone and email, leaving the terms checkbox to each test.
 */
package com.aldelia.taxofon.ui.start;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.registration.ConfirmPinFragment;
import com.aldelia.taxofon.ui.registration.ProfileFragment;
import com.aldelia.taxofon.ui.registration.RegistrationActivity;
import com.aldelia.taxofon.ui.registration.RegistrationFragment;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
import static com.aldelia.taxofon.ui.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration through its three steps: form, SMS PIN, names and password. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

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
    public void registrationLeadsThroughPinAndProfileToMain() {
        // The device id is set before the activity is built, as the PIN step later confirms a
        // device for the new account.
        AppTestSupport.setDeviceId();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The form fragment's view appears after setup, so the test waits for it before touching
        // any field.
        await(() -> activity.findViewById(R.id.edit_text_phone_number) != null);

        ((Spinner) activity.findViewById(R.id.spinner_language)).setSelection(0);
        // Tapping the country code field opens an AlertDialog listing the countries; the latest
        // dialog is taken to be that one.
        activity.findViewById(R.id.edit_text_country_code).performClick();
        AlertDialog countries = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = countries.getListView();
        // performItemClick needs a row view, a position and an id; the row view for position 1 is
        // built fresh from the adapter only to satisfy that call.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Lets the dialog's choice take effect on the form before the other fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.edit_text_phone_number)).setText("5551001");
        ((EditText) activity.findViewById(R.id.edit_text_email_username)).setText("new@example.com");
        ((CheckBox) activity.findViewById(R.id.check_box_tos)).setChecked(true);
        // The backend answers with a code length of 4 and sends the SMS, which moves the activity
        // to the PIN step.
        activity.findViewById(R.id.circular_progress_button_register).performClick();

        // Both checks, because the PIN fragment can be attached before its layout is inflated.
        await(() -> fragment(activity) instanceof ConfirmPinFragment && activity.findViewById(R.id.edit_text_pin) != null);
        ((EditText) activity.findViewById(R.id.edit_text_pin)).setText(backend.smsCode("5551001"));

        // No button is pressed for the PIN: typing the code sent for 5551001 is what moves the
        // activity on to the profile.
        await(() -> fragment(activity) instanceof ProfileFragment && activity.findViewById(R.id.edit_text_first_name) != null);
        ((EditText) activity.findViewById(R.id.edit_text_first_name)).setText("Mari");
        ((EditText) activity.findViewById(R.id.edit_text_last_name)).setText("Maasikas");
        ((EditText) activity.findViewById(R.id.edit_text_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.edit_text_retype_password)).setText("secret1");
        // The password has 7 characters, above the backend's minimum of 6, and both fields match,
        // so the profile is accepted.
        activity.findViewById(R.id.circular_progress_button_save_profile).performClick();

        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
        // The test expects spinner position 0 to end up stored as the locale et once registration
        // is done.
        assertEquals("et", AppTestSupport.dataManager().getLocale().getLanguage());
    }

    @Test
    public void formRefusesSubmitWithoutTermsOrWithBadEmail() {
        // The email has no @, so it fails the email check; the terms checkbox is still unchecked.
        RegistrationActivity activity = openForm("5551002", "not-an-email");

        activity.findViewById(R.id.circular_progress_button_register).performClick();
        // The missing terms are reported first, on the checkbox itself, and the email is not
        // flagged yet.
        assertNotNull(((CheckBox) activity.findViewById(R.id.check_box_tos)).getError());

        ((CheckBox) activity.findViewById(R.id.check_box_tos)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.circular_progress_button_register).performClick();
        // The email error comes from the app's own string resource and appears right after the
        // click, so it is set before any request to the backend.
        assertEquals(activity.getString(R.string.err_email_not_correct),
                ((EditText) activity.findViewById(R.id.edit_text_email_username)).getError().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Neither click got past the form.
        assertTrue(fragment(activity) instanceof RegistrationFragment);
    }

    @Test
    public void alreadyRegisteredPhoneShowsServerMessage() {
        // This phone already belongs to an account with a password, so the backend refuses to
        // register it again.
        AppTestSupport.register("5551003", "taken@example.com", "secret1");
        RegistrationActivity activity = openForm("5551003", "other@example.com");
        ((CheckBox) activity.findViewById(R.id.check_box_tos)).setChecked(true);

        activity.findViewById(R.id.circular_progress_button_register).performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows the server's message word for word.
        assertEquals("This account is already registered",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // After the refusal the form stays on screen.
        assertTrue(fragment(activity) instanceof RegistrationFragment);
    }

    @Test
    public void wrongPinAndMismatchedPasswordsAreRefused() {
        RegistrationActivity activity = openForm("5551004", "pin@example.com");
        ((CheckBox) activity.findViewById(R.id.check_box_tos)).setChecked(true);
        activity.findViewById(R.id.circular_progress_button_register).performClick();
        await(() -> activity.findViewById(R.id.edit_text_pin) != null);

        String code = backend.smsCode("5551004");
        EditText pin = activity.findViewById(R.id.edit_text_pin);
        // Same trick as in the login test: a code surely different from the one sent.
        pin.setText(code.equals("1111") ? "2222" : "1111");
        // On registration a wrong PIN is marked on the field itself rather than in a dialog.
        await(() -> pin.getError() != null);
        // A wrong code leaves the pending code in place on the backend, so the right code still
        // works afterwards without a resend.
        pin.setText(code);
        await(() -> activity.findViewById(R.id.edit_text_first_name) != null);

        ((EditText) activity.findViewById(R.id.edit_text_first_name)).setText("Mari");
        ((EditText) activity.findViewById(R.id.edit_text_last_name)).setText("Maasikas");
        ((EditText) activity.findViewById(R.id.edit_text_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.edit_text_retype_password)).setText("secret2");
        // secret1 and secret2 differ, so the save is refused.
        activity.findViewById(R.id.circular_progress_button_save_profile).performClick();
        // The error is the app's own string and is checked right after the click without waiting,
        // so the mismatch is caught before any request.
        assertEquals(activity.getString(R.string.err_password_is_not_match),
                ((EditText) activity.findViewById(R.id.edit_text_retype_password)).getError().toString());
    }

    @Test
    public void backFromPinReturnsToRegistrationForm() {
        RegistrationActivity activity = openForm("5551005", "back@example.com");
        ((CheckBox) activity.findViewById(R.id.check_box_tos)).setChecked(true);
        activity.findViewById(R.id.circular_progress_button_register).performClick();
        await(() -> fragment(activity) instanceof ConfirmPinFragment);

        // Back from the PIN step pops that fragment.
        activity.onBackPressed();

        // Back on the form with its view inflated, and the activity still running.
        await(() -> fragment(activity) instanceof RegistrationFragment && activity.findViewById(R.id.edit_text_phone_number) != null);
        assertFalse(activity.isFinishing());
    }

    private static RegistrationActivity openForm(String phone, String email) {
        AppTestSupport.setDeviceId();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Waits for the form's view before filling phone and email; the tests set the terms
        // checkbox themselves.
        await(() -> activity.findViewById(R.id.edit_text_phone_number) != null);
        ((EditText) activity.findViewById(R.id.edit_text_phone_number)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_text_email_username)).setText(email);
        return activity;
    }

    private static Object fragment(RegistrationActivity activity) {
        // Gives the fragment in fragment_container, or null before one is attached; only ever
        // compared with instanceof.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
