/*
 * Drives SettingsActivity under Robolectric against the backend started once for the class,
 * checking that switch taps are saved, that a fresh activity shows what was saved, that choosing a
 * language redraws the screen, posts one LocaleChangedEvent and stores the locale, and that the
 * terms link opens a view intent. Every test first goes through open, which logs in a new phone
 * and email, waits until the settings have loaded and checks the account defaults. Because the
 * backend answers asynchronously, each step polls with await, and saved() reads the settings back
 * through the data manager.
 */
package com.aldelia.taxofon.ui.settings;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.taxofon.TaxofonApplication;
import com.aldelia.taxofon.data.model.http.response.user_settings.ResponseUserSettings;
import com.aldelia.taxofon.events.LocaleChangedEvent;
import com.aldelia.taxofon.ui.AppTestSupport;
import com.aldelia.taxofon.ui.views.SwitchButton;
import com.modera.takso.R;
import com.squareup.otto.Subscribe;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.aldelia.taxofon.ui.AppTestSupport.await;
import static com.aldelia.taxofon.ui.AppTestSupport.awaitNextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings job through SettingsActivity and its language list against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void startBackend() {
        // The backend lives for the whole class, so each test logs in with its own phone and email
        // to keep its account apart from the others.
        AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.backend.stop();
    }

    @Test
    public void switchesLanguageAndTerms() {
        SettingsActivity settings = open("5552001", "settings@example.com");

        // Each toggle sends both switches: the second waits for the first, so they arrive in order.
        switchOf(settings, R.id.switch_favourite).performClick();
        // saved() asks the backend again on every poll, so the wait ends only once the favourite
        // toggle has reached it.
        await(() -> saved().getAutoAddFavourite());
        switchOf(settings, R.id.switch_trip_email).performClick();
        // The second toggle's request carries both switches, so checking the favourite too
        // confirms that this request, favourite true and trip email false, did not undo the first
        // one.
        await(() -> saved().getAutoAddFavourite() && !saved().getAcceptTripEmail());

        // Position 0 is the entry shown as Eesti; the header check shows that other strings on the
        // screen change with the choice, not only the selected value.
        chooseLanguage(settings, 0);
        assertEquals("Eesti", ((TextView) settings.findViewById(R.id.text_view_language)).getText().toString());
        assertEquals("VALI KEEL", ((TextView) settings.findViewById(R.id.text_view_language_header)).getText().toString());

        settings.findViewById(R.id.text_view_tac).performClick();
        // The terms open outside the app, so the started intent is a VIEW of the URL, compared
        // with the same string resource read from the activity.
        Intent terms = awaitNextActivity(settings);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(settings.getString(R.string.action_tos_url), terms.getDataString());
    }

    @Test
    public void savedSwitchIsWhatTheNextLoadShows() {
        SettingsActivity first = open("5552002", "reload@example.com");
        switchOf(first, R.id.switch_favourite).performClick();
        await(() -> saved().getAutoAddFavourite());

        // A second instance is built while the first stays open; it has to load the settings from
        // the backend itself.
        SettingsActivity second = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // On resume the favourite switch shows the stored toggle before the load: wait for the load.
        awaitLoaded(second);
        // The favourite switch shows the value the first activity saved; the trip email switch
        // keeps its default of on.
        assertTrue(switchOf(second, R.id.switch_favourite).isChecked());
        assertTrue(switchOf(second, R.id.switch_trip_email).isChecked());
    }

    @Test
    public void languageChangeIsPostedAndKept() {
        SettingsActivity settings = open("5552003", "language@example.com");
        List<LocaleChangedEvent> events = new ArrayList<>();
        // Otto finds handlers through the @Subscribe annotation on public methods, so an anonymous
        // object can collect the posted events.
        Object subscriber = new Object() {
            @Subscribe
            public void onLocaleChanged(LocaleChangedEvent event) {
                events.add(event);
            }
        };
        ((TaxofonApplication) RuntimeEnvironment.getApplication()).eventBus().register(subscriber);

        chooseLanguage(settings, 2);

        // The count is read without any wait, so the event must already have been posted when
        // chooseLanguage returns; choosing one language must give exactly one event.
        assertEquals(1, events.size());
        // Position 2 is expected to store the locale ru in the data manager.
        assertEquals("ru", AppTestSupport.dataManager().getLocale().getLanguage());
        assertEquals("Язык приложения", ((TextView) settings.findViewById(R.id.text_view_language_label)).getText().toString());
    }

    /**
     * Every account logs in with the same password; only the phone and email tell the tests'
     * accounts apart.
     */
    private static SettingsActivity open(String phone, String email) {
        AppTestSupport.logIn(phone, email, "secret1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        awaitLoaded(settings);
        // These are the defaults of a new account: favourite off and trip email on, which is what
        // the tests toggle from.
        assertFalse(switchOf(settings, R.id.switch_favourite).isChecked());
        assertTrue(switchOf(settings, R.id.switch_trip_email).isChecked());
        return settings;
    }

    /** The terms' acceptance date comes only with the loaded settings. */
    private static void awaitLoaded(SettingsActivity settings) {
        // An empty date field means the load has not finished; for an account without an
        // acceptance date this wait would never end.
        await(() -> ((TextView) settings.findViewById(R.id.text_view_tac_accept_date)).length() > 0);
    }

    private static void chooseLanguage(SettingsActivity settings, int position) {
        settings.findViewById(R.id.text_view_language_label).performClick();
        // findViewById gives null until the list is in the layout, hence the null check first;
        // getChildCount counts only rows already laid out, so position 2, for example, needs at
        // least three rows before the click.
        await(() -> settings.findViewById(R.id.rv_languages) != null
                && ((RecyclerView) settings.findViewById(R.id.rv_languages)).getChildCount() > position);
        ((RecyclerView) settings.findViewById(R.id.rv_languages)).getChildAt(position).performClick();
        // The list is closed once the main container is visible again, so callers can read the
        // redrawn labels right away.
        await(() -> settings.findViewById(R.id.main_container).isShown());
    }

    /**
     * The generic findViewById infers SwitchButton from the return type; an id of another view
     * type throws ClassCastException here.
     */
    private static SwitchButton switchOf(SettingsActivity settings, int id) {
        return settings.findViewById(id);
    }

    /** The settings as the stand-in holds them. */
    private static ResponseUserSettings saved() {
        // toBlocking().single() blocks until the one emitted result and throws if the call emits
        // none, more than one or an error.
        return AppTestSupport.dataManager().fetchUserSettings().toBlocking().single();
    }
}
