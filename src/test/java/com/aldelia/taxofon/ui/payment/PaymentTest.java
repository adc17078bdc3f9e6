/*
 * Robolectric tests of the payment screens against the shared test backend: payment methods with
 * cards and contracts, the method chooser, payment reports and the unpaid bill. Users are prepared
 * through DataManager and HTTP calls: logInValidated follows the emailed link, addCard posts the
 * card form straight to the page the web view loaded, and finishTrip orders a taxi and polls until
 * a trip exists. The backend's billing switch (setBillingAccepts) decides whether cards and trip
 * payments succeed. Because the backend state persists across tests, tests that depend on billing
 * set the switch themselves. The view helpers find visible text by substring and click the nearest
 * clickable or pay-button ancestor.
 */
package com.aldelia.taxofon.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.payment_method.PaymentMethod;
import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.account.AccountActivity;
import com.aldelia.taxofon.ui.main.MainActivity;
import com.aldelia.taxofon.ui.payment_method.PaymentMethodActivity;
import com.aldelia.taxofon.ui.payments_reports.PaymentsReportsActivity;
import com.aldelia.taxofon.ui.unpaid.FailedPaymentFragment;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.unpaid.UnpaidFragment;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.google.gson.JsonObject;
import com.modera.takso.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
import static com.aldelia.taxofon.ui.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment jobs through their screens against the backend stand-in: payment methods (cards,
 * contracts, adding a card on the payment page, the chooser), payment reports and the unpaid bill.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Locations used only for trips ordered through DataManager, never through the UI.
     */
    private static final Address2 PICKUP = Address2.of("Pickup 1", 59.437, 24.745);
    private static final Address2 DESTINATION = Address2.of("Destination 2", 59.427, 24.76);

    @BeforeClass
    public static void startBackend() {
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the backend that startBackend shared with every test in the class.
        backend.stop();
    }

    // Job 11: payment methods, a card added on the payment page, its transactions, deleting it.

    @Test
    public void cardAddedOnPaymentPageIsListedWithItsTransactionsAndDeleted() throws IOException {
        DataManager dataManager = logInValidated("5552001", "cards@example.com");
        // The main screen's session check runs first, so the login state the payment screen reads
        // is refreshed after the email validation.
        runMainScreen(dataManager);
        backend.setBillingAccepts(true);
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class).setup();
        AppCompatActivity payment = controller.get();
        // Before any card is added, only the contract is listed, so the card's last digits must
        // not appear yet.
        await(() -> textShown(payment, "Harbour Logistics"));
        assertFalse(textShown(payment, "1111"));

        payment.findViewById(R.id.button_add_card).performClick();
        // The payment screen is paused while the add-card screen runs and resumed afterwards. The
        // wait after resume expects the refreshed list to include the new card.
        controller.pause();
        addCard(awaitNextActivity(payment));
        // Paying a trip with the new card gives the card one transaction to show in its details.
        finishTrip(dataManager, method(dataManager, "credit_card"));
        controller.resume();

        await(() -> textShown(payment, "Harbour Logistics") && textShown(payment, "1111"));
        click(payment, "1111");
        // Opening the card shows the fragment tagged "card". Its payments list must hold exactly
        // the one trip from finishTrip.
        await(() -> payment.getSupportFragmentManager().findFragmentByTag("card") != null
                && ((RecyclerView) payment.findViewById(R.id.recycler_view_card_payments)).getAdapter() != null
                && ((RecyclerView) payment.findViewById(R.id.recycler_view_card_payments)).getAdapter().getItemCount() == 1);
        // The masked number, expiry and holder come from the form that addCard posted.
        assertEquals("**** **** **** 1111", ((TextView) payment.findViewById(R.id.text_view_card_number)).getText().toString());
        assertEquals("12.2040", ((TextView) payment.findViewById(R.id.text_view_expiration_date)).getText().toString());
        assertEquals("Mari Maasikas", ((TextView) payment.findViewById(R.id.text_view_card_holder)).getText().toString());
        await(() -> textShown(payment, "3.48 EUR"));

        // Deleting through the options menu closes the card fragment and removes the card from the
        // list, and the contract remains and can still be opened.
        shadowOf(payment).clickMenuItem(R.id.menu_item_delete_card);
        await(() -> payment.getSupportFragmentManager().findFragmentByTag("card") == null && !textShown(payment, "1111"));
        click(payment, "Harbour Logistics");
        await(() -> payment.getSupportFragmentManager().findFragmentByTag("contract") != null
                && "City Cabs".equals(((TextView) payment.findViewById(R.id.text_view_taxi_company)).getText().toString()));
    }

    @Test
    public void cardRefusedByBillingIsNotAdded() throws IOException {
        DataManager dataManager = logInValidated("5552002", "refused@example.com");
        // With billing refusing, the card form still posts, but the app only shows the empty-array
        // error, and no credit_card method exists afterwards.
        backend.setBillingAccepts(false);

        addCard(AddCardWebViewActivity.createIntent(RuntimeEnvironment.getApplication()));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_message_empty_array), ShadowToast.getTextOfLatestToast());
        assertEquals(null, method(dataManager, "credit_card"));
    }

    @Test
    public void unvalidatedEmailShowsTheValidationPromptInsteadOfMethods() {
        // The plain logIn skips the email link, so the account stays unvalidated.
        runMainScreen(AppTestSupport.logIn("5552003", "unvalidated@example.com", "secret1"));

        AppCompatActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();

        // The validation prompt replaces the lists, so the cards list view is never inflated.
        await(() -> payment.findViewById(R.id.tv_check_profile) != null);
        assertEquals(null, payment.findViewById(R.id.recycler_view_cards));
        payment.findViewById(R.id.tv_check_profile).performClick();
        assertEquals(AccountActivity.class.getName(), awaitNextActivity(payment).getComponent().getClassName());
        assertTrue(payment.isFinishing());
    }

    @Test
    public void chooserReturnsThePickedOption() {
        AppTestSupport.logIn("5552004", "chooser@example.com", "secret1");
        Intent intent = PaymentMethodActivity.createIntent(RuntimeEnvironment.getApplication(),
                Arrays.asList(new MutableOption("Cash", "1", "", true), new MutableOption("Company contract", "2", "", false)));

        Activity chooser = Robolectric.buildActivity(PaymentMethodActivity.class, intent).setup().get();
        click(chooser, "Company contract");

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        MutableOption chosen = shadowOf(chooser).getResultIntent().getParcelableExtra("extra_selected_option");
        assertEquals("2", chosen.value);
        assertTrue(chosen.selected);
    }

    // Job 12: payment reports for a date range.

    @Test
    public void reportsForThisMonthListThePaidTrip() {
        DataManager dataManager = logInValidated("5552005", "reports@example.com");
        // A paid cash trip gives this month's report a row and a nonzero total.
        finishTrip(dataManager, method(dataManager, "cash"));

        AppCompatActivity reports = Robolectric.buildActivity(PaymentsReportsActivity.class).setup().get();
        await(() -> reports.findViewById(R.id.button_get_reports) != null);
        // The report is requested for the date fields' initial range.
        reports.findViewById(R.id.button_get_reports).performClick();

        await(() -> reports.findViewById(R.id.list_reports) != null);
        String total = ((TextView) reports.findViewById(R.id.text_View_total_sum)).getText().toString();
        assertTrue(total, total.endsWith(" EUR") && !total.startsWith("0.00"));
        await(() -> ((RecyclerView) reports.findViewById(R.id.list_reports)).getChildCount() == 1);
        assertTrue(textShown(reports, "Cash"));
    }

    @Test
    public void reportRangeStartingAfterItsEndIsRefusedAndAnEmptyRangeShowsTheEmptyState() {
        logInValidated("5552008", "noreports@example.com");
        AppCompatActivity reports = Robolectric.buildActivity(PaymentsReportsActivity.class).setup().get();
        await(() -> reports.findViewById(R.id.button_get_reports) != null);
        TextView start = reports.findViewById(R.id.edit_text_start_date);
        // A start date after the range's end is rejected in an error dialog.
        start.setText("01.01.2099");
        reports.findViewById(R.id.button_get_reports).performClick();
        assertEquals(reports.getString(R.string.error_message_start_date),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ShadowDialog.getLatestDialog().dismiss();
        // Idling lets the dismissal finish before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        // This user never took a trip, so any valid range returns nothing and the empty-state view
        // replaces the list.
        start.setText("01.01.2020");
        reports.findViewById(R.id.button_get_reports).performClick();

        await(() -> reports.findViewById(R.id.tv_no_payment_reports).getVisibility() == View.VISIBLE);
        assertEquals(null, reports.findViewById(R.id.list_reports));
    }

    // Job 13: the unpaid bill.

    @Test
    public void unpaidBillPaidWithCashShowsItPaid() throws IOException {
        DataManager dataManager = userWithUnpaidBill("5552006", "unpaid@example.com");
        backend.setBillingAccepts(true);
        // userWithUnpaidBill must have left a refused trip payment, and billing now accepts it.
        assertTrue(dataManager.fetchUserInfo().toBlocking().single().getHasUnpaidBill());

        AppCompatActivity unpaid = Robolectric.buildActivity(UnpaidActivity.class).setup().get();
        await(() -> textShown(unpaid, "Cash"));
        // The bill's own screen doesn't cover itself with the "unpaid bill" snackbar.
        assertFalse(textShown(unpaid, unpaid.getString(R.string.label_unpaid_bill)));
        View cardUsed = unpaid.findViewById(R.id.text_view_unpaid_card_used);
        // The card whose payment failed is shown masked on the bill.
        assertTrue(find(cardUsed, "**** **** **** 1111") != null);
        unpaid.findViewById(R.id.button_add_new_card).performClick();
        // Only the intent for adding a card is checked. The add-card screen itself is not run
        // here.
        assertEquals(AddCardWebViewActivity.class.getName(), awaitNextActivity(unpaid).getComponent().getClassName());

        payWith(unpaid, "Cash");

        // Once the cash payment goes through, the methods list is hidden and the title changes to
        // the paid one.
        await(() -> unpaid.findViewById(R.id.recycler_payment_methods).getVisibility() == View.GONE);
        assertEquals(unpaid.getString(R.string.title_bill_paid), unpaid.getSupportActionBar().getTitle().toString());
        assertFalse(dataManager.fetchUserInfo().toBlocking().single().getHasUnpaidBill());
    }

    @Test
    public void unpaidBillRefusedByBillingStaysUnpaid() throws IOException {
        DataManager dataManager = userWithUnpaidBill("5552009", "declined@example.com");

        AppCompatActivity unpaid = Robolectric.buildActivity(UnpaidActivity.class).setup().get();
        await(() -> textShown(unpaid, "Cash"));
        // Billing still refuses from userWithUnpaidBill, so this payment fails.
        payWith(unpaid, "Cash");

        // The app asks for the user info until the bill is paid, six times, then stops waiting.
        await(30, () -> unpaid.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog));
        assertEquals(unpaid.getString(R.string.title_unpaid_bill), unpaid.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.recycler_payment_methods).getVisibility());
        assertTrue(dataManager.fetchUserInfo().toBlocking().single().getHasUnpaidBill());
    }

    @Test
    public void invoiceRequestedThenCancelledReturnsToTheBill() throws IOException {
        userWithUnpaidBill("5552007", "invoice@example.com");

        AppCompatActivity unpaid = Robolectric.buildActivity(UnpaidActivity.class).setup().get();
        await(() -> textShown(unpaid, "Cash"));
        // Requesting a bank transfer asks for confirmation with the user's email in the message.
        // button1 is the dialog's positive button.
        unpaid.findViewById(R.id.button_request_bank_transfer).performClick();
        assertEquals(unpaid.getString(R.string.message_dialog_request_invoice, "invoice@example.com"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> unpaid.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FailedPaymentFragment);

        // Changing the payment method also asks for confirmation, and confirming it brings back
        // the bill with its methods.
        unpaid.findViewById(R.id.button_change_payment_method).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        await(() -> unpaid.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UnpaidFragment
                && textShown(unpaid, "Cash"));
    }

    /** Starts the main screen and waits until its session check has refreshed the login state. */
    private static void runMainScreen(DataManager dataManager) {
        List<Boolean> validationRequired = new ArrayList<>();
        // Records every value the validation-required subject emits from subscription on. The wait
        // below ends once two have arrived.
        dataManager.getValidationRequiredSubject().subscribe(validationRequired::add);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> validationRequired.size() > 1);
    }

    /** A logged-in user whose email is validated through the link the stand-in mailed. */
    private static DataManager logInValidated(String phone, String email) {
        DataManager dataManager = AppTestSupport.logIn(phone, email, "secret1");
        get(backend.emailLink(email));
        // Fetching the user info afterwards lets the DataManager see the now-validated email.
        dataManager.fetchUserInfo().toBlocking().single();
        return dataManager;
    }

    /** A user with a card whose trip billing then refused; billing is left refusing. */
    private static DataManager userWithUnpaidBill(String phone, String email) throws IOException {
        DataManager dataManager = logInValidated(phone, email);
        // The card is added while billing accepts it. Billing is then switched to refuse, so the
        // trip paid with that card fails and leaves the unpaid bill.
        backend.setBillingAccepts(true);
        addCard(AddCardWebViewActivity.createIntent(RuntimeEnvironment.getApplication()));
        backend.setBillingAccepts(false);
        finishTrip(dataManager, method(dataManager, "credit_card"));
        return dataManager;
    }

    /** Adds a card on the add-card screen, the test entering it on the payment page as a browser would. */
    private static void addCard(Intent intent) throws IOException {
        assertEquals(AddCardWebViewActivity.class.getName(), intent.getComponent().getClassName());
        Activity addCard = Robolectric.buildActivity(AddCardWebViewActivity.class, intent).setup().get();
        WebView webView = addCard.findViewById(R.id.webView);
        // The web view is never really rendered, so the test waits only for the URL it was asked
        // to load.
        await(() -> shadowOf(webView).getLastLoadedUrl() != null);

        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the 303 and its Location header can be read directly.
        page.setInstanceFollowRedirects(false);
        page.setDoOutput(true);
        try (OutputStream out = page.getOutputStream()) {
            // A form-encoded body in which %2F is the encoded slash of the expiry.
            out.write("holder_name=Mari+Maasikas&card_number=4111111111111111&expiry=12%2F40".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(303, page.getResponseCode());
        // The redirect target is handed to the web view's client as a page start, as a browser
        // would report it. The add-card screen is expected to finish in response.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, page.getHeaderField("Location"), null);
        await(addCard::isFinishing);
    }

    /** Orders a taxi paid with the given method through the app's DataManager and waits for the trip. */
    private static void finishTrip(DataManager dataManager, PaymentMethod method) {
        ResponseDataFindTaxi found = dataManager.findTaxi(FindTaxi.create(dataManager.buildUserInfoRequest(), PICKUP, DESTINATION,
                new JsonObject(), false)).toBlocking().single();
        JsonObject filters = new JsonObject();
        // The chosen method's id is sent as a string under payment_methods, so the backend bills
        // the trip to that method.
        filters.addProperty("payment_methods", String.valueOf(method.getId()));
        assertTrue(dataManager.createOrder(CreateOrder.create(dataManager.buildUserInfoRequest(), found.getSearchId(), DESTINATION, PICKUP,
                filters, found.getTaxies().get(0).getId(), false)).toBlocking().single().isStatus());
        // Polls the first trips page every half second for up to 20 seconds, and fails with "no
        // trip" if none appears.
        long deadline = System.currentTimeMillis() + 20000;
        while (dataManager.fetchTripsPage(10, 0).toBlocking().single().getTrips().isEmpty()) {
            assertTrue("no trip", System.currentTimeMillis() < deadline);
            sleep();
        }
    }

    private static PaymentMethod method(DataManager dataManager, String type) {
        // Returns the first payment method of the given type, or null if the user has none, which
        // cardRefusedByBillingIsNotAdded relies on.
        for (PaymentMethod method : dataManager.fetchPaymentMethods().toBlocking().single().getPaymentMethods()) {
            if (method.getType().equals(type)) {
                return method;
            }
        }
        return null;
    }

    private static void payWith(Activity unpaid, String title) {
        View row = find(unpaid.getWindow().getDecorView(), title);
        // Walks up from the matched text to the row that holds the pay button, so the button
        // clicked belongs to that payment method.
        while (row.findViewById(R.id.button_pay) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.button_pay).performClick();
    }

    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The matched text view is usually not clickable itself, so the click goes to its nearest
        // clickable ancestor. Idling then runs any work the click posted.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean textShown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Depth-first search in child order for a TextView whose text contains the given string. A
     * view that is not VISIBLE hides its whole subtree, so text on hidden screens never counts as
     * shown.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void get(String url) {
        try {
            assertNotNull(url);
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        } catch (IOException e) {
            // The IOException is rethrown as an AssertionError, so callers need no throws clause
            // and a failed request fails the test.
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
