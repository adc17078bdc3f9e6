/*
 * Drives AccountActivity and its edit screens by clicks and typed text against the Backend. Each
 * test checks both what the screen shows and, through blocking DataManager calls, what the Backend
 * now holds. Every test starts with open, which logs in a new user with its own phone and email
 * and waits until the profile and the country list are loaded. view, click, type and the await
 * helpers look an id up first on the edit screen shown and then on the account fields. They wait
 * for a view to show before acting, because screens change only after asynchronous work finishes.
 */
package com.aldelia.taxofon.ui.account;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.aldelia.taxofon.ui.AppTestSupport;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account job through AccountActivity and its edit screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Set by open; every test must call open before any helper that reads it.
     */
    private AccountActivity account;

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    @Test
    public void namesPasswordPhoneAndEmailAreChanged() throws Exception {
        open("5551001", "account@example.com");

        click(R.id.ll_container_first_name);
        type(R.id.edit_text_name, "Kati");
        click(R.id.button_save);
        awaitText(R.id.text_view_name, "Kati");
        click(R.id.ll_container_last_name);
        type(R.id.edit_text_surname, "Kask");
        click(R.id.button_save);
        awaitText(R.id.text_view_last_name, "Kask");

        click(R.id.ll_container_password);
        type(R.id.edit_text_current_password, "secret1");
        type(R.id.edit_text_new_password, "secret2");
        type(R.id.edit_text_retype_password, "secret2");
        click(R.id.circular_progress_button_save_password);
        // Waits for the success dialog, then dismisses it so it no longer covers the phone row
        // clicked next.
        awaitAlert(account.getString(R.string.password_changed_successful));
        ShadowDialog.getLatestDialog().dismiss();

        click(R.id.relative_layout_phone_number);
        click(R.id.view_country_code_selector);
        // Waits for at least two rows, because row 1 is clicked next.
        await(() -> view(R.id.lv_country_codes) != null && ((ListView) view(R.id.lv_country_codes)).getChildCount() > 1);
        ((ListView) view(R.id.lv_country_codes)).performItemClick(((ListView) view(R.id.lv_country_codes)).getChildAt(1), 1, 1);
        type(R.id.edit_text_phone_number, "5551999");
        click(R.id.button_save_country_phone_number);
        await(() -> view(R.id.edit_text_pin) != null);
        // Types the code the Backend recorded for the new number, so the change goes through.
        type(R.id.edit_text_pin, backend.smsCode("5551999"));
        awaitText(R.id.text_view_phone_number, "5551999");
        // The country code shown must follow the picked row, so the list's second entry is
        // expected to be +371.
        awaitText(R.id.text_view_county_code, "+371");

        click(R.id.frame_layout_email_container);
        click(R.id.text_view_new_email);
        type(R.id.edit_text_email, "new@example.com");
        click(R.id.button_save);
        // Waits until the Backend has sent a validation link to the new address.
        await(() -> backend.emailLink("new@example.com") != null);
        // Opening the link sends the request that confirms the address on the Backend; reading one
        // byte is enough, and the content is ignored.
        try (InputStream page = new URL(backend.emailLink("new@example.com")).openStream()) {
            page.read();
        }
        click(R.id.button_recheck_validation);
        awaitText(R.id.text_view_email, "new@example.com");
        // Logs in with the new email and the password set earlier in this test, proving both
        // changes on the Backend.
        assertTrue(AppTestSupport.dataManager().login("new@example.com", "secret2", "device").toBlocking().single().getStatus());
    }

    @Test
    public void wrongCurrentPasswordIsRefused() {
        open("5551002", "wrongpass@example.com");

        click(R.id.ll_container_password);
        type(R.id.edit_text_current_password, "secret9");
        type(R.id.edit_text_new_password, "secret2");
        type(R.id.edit_text_retype_password, "secret2");
        click(R.id.circular_progress_button_save_password);

        // Waits for a dialog with exactly this message text.
        awaitAlert("The current password is wrong");
        assertTrue(view(R.id.edit_text_current_password).isShown());
        // The old password still works, so nothing was changed.
        assertTrue(AppTestSupport.dataManager().login("wrongpass@example.com", "secret1", "device").toBlocking().single().getStatus());
    }

    @Test
    public void forgotPasswordSendsANewOne() {
        open("5551003", "forgot@example.com");

        click(R.id.ll_container_password);
        click(R.id.text_view_forgot_password);

        awaitAlert(account.getString(R.string.forgot_mail_successful));
        assertTrue(view(R.id.ll_container_password).isShown());
        // The old password stops working once a new one has been sent.
        assertFalse(AppTestSupport.dataManager().login("forgot@example.com", "secret1", "device").toBlocking().single().getStatus());
    }

    @Test
    public void phoneChangeNeedsThePin() {
        open("5551004", "pin@example.com");

        click(R.id.relative_layout_phone_number);
        type(R.id.edit_text_phone_number, "5551998");
        click(R.id.button_save_country_phone_number);
        await(() -> view(R.id.edit_text_pin) != null);
        // Picks a pin that is sure to be wrong: "1111" if the real code is "0000", otherwise
        // "0000".
        type(R.id.edit_text_pin, backend.smsCode("5551998").equals("0000") ? "1111" : "0000");

        await(() -> ((EditText) view(R.id.edit_text_pin)).getError() != null);
        assertEquals("5551004", ((TextView) account.findViewById(R.id.text_view_phone_number)).getText().toString());
        // refreshProfile reloads from the Backend, showing that the number there is also
        // unchanged.
        assertEquals("5551004", AppTestSupport.dataManager().refreshProfile().toBlocking().single().getPhoneNumber());
    }

    @Test
    public void validationEmailIsSentAgain() {
        open("5551005", "resend@example.com");
        // The link sent at registration; the test waits until a different one replaces it.
        String first = backend.emailLink("resend@example.com");

        click(R.id.frame_layout_email_container);
        click(R.id.text_view_send_email_again);

        await(() -> !first.equals(backend.emailLink("resend@example.com")));
    }

    @Test
    public void clearingTheEmailWithNoPendingChangeKeepsTheAddress() {
        open("5551006", "keep@example.com");

        click(R.id.frame_layout_email_container);
        click(R.id.text_view_new_email);
        type(R.id.edit_text_email, "");
        click(R.id.button_save);
        // An empty email with no pending change asks to revert to the validated address; the
        // positive button accepts.
        awaitAlert(account.getString(R.string.dialog_message_revert_old_validated_email));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(view(R.id.edit_text_email).isShown());
        // Reloads the profile to show that the Backend still has the original address.
        assertEquals("keep@example.com", AppTestSupport.dataManager().refreshProfile().toBlocking().single().getUsername().getEmail());
    }

    private void open(String phone, String email) {
        AppTestSupport.logIn(phone, email, "secret1");
        account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        awaitText(R.id.text_view_name, "Mari");
        // The country list loads beside the profile; the phone row looks its code up there.
        await(() -> ReflectionHelpers.getField(account, "countryCodes") != null);
    }

    /** The view with this id on the edit screen shown, or else on the account fields. */
    private View view(int id) {
        // fragment_container holds the edit screens shown over the account fields.
        Fragment shown = account.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The edit screen is searched only while its container is visible, so a fragment left
        // attached under a hidden container is ignored.
        View view = shown != null && shown.getView() != null && account.findViewById(R.id.fragment_container).getVisibility() == View.VISIBLE
                ? shown.getView().findViewById(id) : null;
        return view != null ? view : account.findViewById(id);
    }

    private void click(int id) {
        // Waits until the view is shown, because each screen appears only after its asynchronous
        // work.
        await(() -> view(id) != null && view(id).isShown());
        view(id).performClick();
    }

    private void type(int id, String text) {
        await(() -> view(id) != null && view(id).isShown());
        ((EditText) view(id)).setText(text);
    }

    private static void awaitAlert(String message) {
        // Matches only an AlertDialog that is still showing and whose message view holds exactly
        // this text.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
    }

    private void awaitText(int id, String text) {
        // Waits until the view is shown and holds exactly this text.
        await(() -> view(id).isShown() && text.contentEquals(((TextView) view(id)).getText()));
    }
}
