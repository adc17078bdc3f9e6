/*
 * Settings screen that shows the stored user settings and saves changes through the injected
 * SettingsPresenter. onCreate injects dependencies, binds views, registers on the event bus and
 * attaches the presenter; onDestroy undoes the last two. Tapping the language label hides the main
 * content and adds a LanguageListFragment on the back stack. Its choice returns through
 * onLanguageSelected, which applies the locale, relabels the views, saves the settings and posts a
 * LocaleChangedEvent. Each switch change saves all settings again with the presenter's current
 * locale.
 */
package com.aldelia.taxofon.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldelia.taxofon.data.analytics.AnalyticsTracker;
import com.aldelia.taxofon.data.model.http.response.user_settings.ResponseUserSettings;
import com.aldelia.taxofon.events.LocaleChangedEvent;
import com.aldelia.taxofon.ui.base.BaseActivity;
import com.aldelia.taxofon.ui.unpaid.UnpaidActivity;
import com.aldelia.taxofon.ui.views.SwitchButton;
import com.aldelia.taxofon.ui.views.dialog.LoadingDialog;
import com.aldelia.taxofon.util.DialogFactory;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Bus;
import com.modera.takso.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements SettingsView,
        LanguageListFragment.OnLanguageSelectedListener,
        SwitchButton.OnCheckedChangeListener {

    private static final String TAG = SettingsActivity.class.getSimpleName();
    /**
     * Reads the terms-accepted date as year-month-day; displayDateFormat writes it back out as
     * day.month.year.
     */
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd.MM.yyyy");
    @Inject
    SettingsPresenter presenter;
    @Inject
    Bus eventBus;
    @Inject
    AnalyticsTracker analytics;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_flag_language_selected)
    ImageView mIvFlagLanguageSelected;
    @BindView(R.id.text_view_language)
    AppCompatTextView mTextViewLanguage;
    @BindView(R.id.switch_favourite)
    SwitchButton mSwitchFavourite;
    @BindView(R.id.text_view_favourite_desc)
    AppCompatTextView mTextViewFavouriteLabel;
    @BindView(R.id.text_view_email_label)
    AppCompatTextView mTextViewEmailLabel;
    @BindView(R.id.switch_trip_email)
    SwitchButton mSwitchTripEmail;
    @BindView(R.id.text_view_tac_accept_date)
    AppCompatTextView mTextViewTacAcceptDate;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.main_container)
    View mainContainer;

    @BindView(R.id.text_view_language_header)
    AppCompatTextView mTextViewLanguageHeader;
    @BindView(R.id.text_view_language_label)
    AppCompatTextView mTextViewLanguageLabel;
    @BindView(R.id.text_view_tac_accept_header)
    AppCompatTextView mTextViewTacAcceptHeader;
    @BindView(R.id.text_view_tac_accept_label)
    AppCompatTextView mTextViewTacAcceptLabel;
    @BindView(R.id.text_view_auto_favourite_header)
    AppCompatTextView mTextViewAutoFavouriteHeader;
    @BindView(R.id.text_view_auto_trip_email_header)
    AppCompatTextView mTextViewAutoTripEmailHeader;
    @BindView(R.id.text_view_tac)
    AppCompatTextView mTextViewTac;

    @BindView(R.id.text_view_error_limited_usage)
    TextView mErrorTextUnpaid;
    @BindView(R.id.button_info)
    Button mButtonInfo;

    private LoadingDialog progressDialog;
    @BindView(R.id.linear_layout_unpaid_Bill)
    LinearLayout linearLayoutUnpaidBill;

    /**
     * Shows the flag and name of the entry whose code matches locale, ignoring case. If none
     * matches, both views keep what they showed before. It reads the same three parallel arrays as
     * LanguageListFragment.
     */
    private void showSelectedLanguage(String locale) {
        TypedArray flags = getResources().obtainTypedArray(R.array.flags);
        String[] language_names = getResources().getStringArray(R.array.locale);
        String[] language_codes = getResources().getStringArray(R.array.locale_code);

        for (int i = 0; i < language_names.length; i++) {
            if (locale.equalsIgnoreCase(language_codes[i])) {
                mIvFlagLanguageSelected.setImageResource(flags.getResourceId(i, -1));
                mTextViewLanguage.setText(language_names[i]);
                break;
            }
        }
        flags.recycle();

    }

    // sets up the toolbar title and back navigation
    private void setupToolbar() {
        mToolbar.setTitle(R.string.action_settings);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_thin_left);
        // The back arrow goes through onBackPressed, so it closes the language list first when
        // that list is open.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        setSupportActionBar(mToolbar);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public void setScreenName(String screenName) {
        if (mToolbar != null) {
            // mToolbar is null before ButterKnife.bind runs in onCreate, so the check avoids a
            // crash if the title is set that early.
            mToolbar.setTitle(screenName);
        }
    }

    @Override
    public void dismissSnackbar() {
        // The unpaid notice is a panel inside this layout, so dismissing it only hides that panel.
        linearLayoutUnpaidBill.setVisibility(View.GONE);
    }

    @Override
    public Snackbar showUnpaidSnackbar() {
        // The info button in the panel opens UnpaidActivity.
        mButtonInfo.setOnClickListener(v -> {
            startActivity(UnpaidActivity.newIntent(this));
        });
        linearLayoutUnpaidBill.setVisibility(View.VISIBLE);
        return null;
    }

    @Override
    public void showUpdatedSettings(ResponseUserSettings responseUserSettings) {
        Snackbar snackbar =
                Snackbar.make(findViewById(R.id.activity_container), R.string.msg_settings_saved,
                        Snackbar.LENGTH_SHORT);
        // snackbar_text is the Snackbar's own message view; it is styled black and bold, on a
        // yellow background set below.
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(getResources().getColor(R.color.taxofon_black));
        tv.setTypeface(null, Typeface.BOLD);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.taxofon_yellow));

        snackbar.show();
    }

    @OnClick(R.id.text_view_language_label)
    public void changeLanguage() {
        //Spawn fragment to choose language then call back to select language
        LanguageListFragment languageFragment = LanguageListFragment.newInstance(presenter.getLocale().toString());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, languageFragment);
        // The back-stack entry lets onBackPressed pop the list and bring back the main content.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // The main content stays hidden while the list is shown; onBackPressed makes it visible
        // again when it pops the last entry.
        mainContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setChecked(boolean state) {
        analytics.logEventWithParameter("Auto favourites", "on", state);
        mSwitchFavourite.setChecked(state);
    }

    @Override
    public void onBackPressed() {
        // With no back-stack entries the screen closes. Otherwise one entry is popped, and if it
        // was the only one the main content is shown again. setupToolbar restores the settings
        // title, which the language list may have replaced.
        int i = getSupportFragmentManager().getBackStackEntryCount();
        if (i == 0) {
            finish();
        } else {
            if (i == 1) {
                mainContainer.setVisibility(View.VISIBLE);
            }
            setupToolbar();
            getSupportFragmentManager().popBackStack(); // get back
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Injection comes before binding and registering, so presenter, eventBus and analytics are
        // set before they are used below.
        getActivityComponent().inject(this);
        ButterKnife.bind(this);

        eventBus.register(this);

        presenter.attachView(this);
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // detach view and event bus
        presenter.detachView();
        // Paired with eventBus.register(this) in onCreate.
        eventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // retrieve stored values and update UI
        presenter.showStoredValue();
    }

    @OnClick(R.id.text_view_tac)
    public void openTermsAndConditions() {
        String url = getString(R.string.action_tos_url);

        // create the intent and launch the uri
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.taxofon_black));
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        // The exit animations mirror the start ones, so the page slides back out the way it came
        // in.
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent intent = builder.build();
        intent.launchUrl(this, Uri.parse(url));
    }

    @Override
    public void showLoading() {
        // show loading dialog
        progressDialog =
                DialogFactory.createLoadingDialog(getString(R.string.msg_updating_settings), false);
        // Each call stores a new dialog in progressDialog, and hideLoading dismisses the one
        // stored last.
        progressDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showMessage(String message) {
        // Messages only go to the error log; nothing is shown to the user.
        Log.e(TAG, message);
    }

    @Override
    public void showSettings(ResponseUserSettings responseUserSettings) {

        // display terms of service approval date
        try {
            // A null or badly formed date ends in the catch, which hides the date view instead of
            // showing stale text.
            Date date = isoDateFormat.parse(responseUserSettings.getTermsAcceptedDate());
            mTextViewTacAcceptDate.setText(displayDateFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
            mTextViewTacAcceptDate.setVisibility(View.GONE);
        }

        // The language shown comes from the presenter's locale, not from the settings response.
        showSelectedLanguage(presenter.getLocale().toString());

        // show favourites switch and trip e-ail switch
        mSwitchFavourite.setChecked(responseUserSettings.getAutoAddFavourite());
        mSwitchTripEmail.setChecked(responseUserSettings.getAcceptTripEmail());

        // add listener for switch buttons
        mSwitchFavourite.setOnCheckedChangeListener(this);
        mSwitchTripEmail.setOnCheckedChangeListener(this);
    }

    @Override
    public void onLanguageSelected(LanguageItem item) {
        // Logged before the null check, so a null item is still counted.
        analytics.logEventWithParameter("Change language", "settings", true);
        if (item != null) {
            // The code is used as the language of the new Locale, e.g. code "de" gives a Locale
            // with language "de".
            applyLocale(new Locale(item.getLocaleCode()));

            // save the selected settings
            presenter.saveSettings(mSwitchFavourite.isChecked(), false, mSwitchTripEmail.isChecked(),
                                   item.getLocaleCode());

            showSelectedLanguage(item.getLocaleCode());
        }
    }

    /**
     * Sets the default locale and this activity's resource configuration, saves the locale through
     * the presenter, then reloads every label on this screen from the updated resources, because
     * views already on screen keep their old text. LocaleChangedEvent is posted last, so
     * subscribers see the new configuration.
     */
    public void applyLocale(Locale locale) {
        Locale.setDefault(locale);

        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        presenter.saveLocale(locale);
        Resources res = getResources();

        mTextViewLanguageHeader.setText(res.getText(R.string.title_select_language));
        mTextViewLanguageLabel.setText(res.getText(R.string.msg_select_language));
        mTextViewAutoFavouriteHeader
                .setText(res.getText(R.string.title_favourites_settings));
        mTextViewFavouriteLabel.setText(res.getText(R.string.msg_favourites_settings));
        mTextViewAutoTripEmailHeader
                .setText(res.getText(R.string.title_settings_ride_email));
        mTextViewEmailLabel.setText(res.getText(R.string.msg_settings_ride_email));
        mTextViewTacAcceptHeader.setText(res.getText(R.string.title_settings_tos));
        mTextViewTacAcceptLabel.setText(res.getText(R.string.msg_accepted));
        mTextViewTac.setText(res.getText(R.string.msg_settings_blue_part_tos));
        mErrorTextUnpaid.setText(getText(R.string.title_blacklisted));
        mButtonInfo.setText(getText(R.string.action_details));
        eventBus.post(new LocaleChangedEvent());
    }

    @Override
    public void onSwitchChanged(SwitchButton buttonView, boolean isChecked) {


        // Both switches' current states are saved together, so a change to either one sends the
        // full settings with the presenter's current locale.
        presenter.saveSettings(mSwitchFavourite.isChecked(), false, mSwitchTripEmail.isChecked(),
                               presenter.getLocale().toString());


        // Only the favourite switch also calls saveAutoSaveToFavourites. The trip e-mail switch
        // relies on the save above.
        switch (buttonView.getId()) {
            case R.id.switch_favourite:
                presenter.saveAutoSaveToFavourites(isChecked);
                break;
        }
    }
}
