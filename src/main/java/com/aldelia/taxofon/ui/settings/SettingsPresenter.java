/*
 * Drives the settings screen. On attach it fetches the user's settings through DataManager off the
 * main thread and hands the result, or the error text, to the view on the main thread. Saving
 * sends a UserSettings request the same way and shows the server's reply. The favourites flag and
 * the locale are read and written directly on DataManager, with no request. The settings field
 * keeps the last reply from either call.
 */
package com.aldelia.taxofon.ui.settings;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.model.http.request.UserSettings;
import com.aldelia.taxofon.data.model.http.response.user_settings.ResponseUserSettings;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    DataManager dataManager;
    private ResponseUserSettings settings;

    public SettingsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Attaching always starts a fetch, so every attach reloads the settings. The view must be
     * attached first because loadSettings calls getView() at once.
     */
    public void attachView(SettingsView view){
        super.attachView(view);
        loadSettings();
    }

    public void showStoredValue(){
        this.getView().setChecked(this.dataManager.isAutoSaveToFavourites());
    }

    public Locale getLocale(){
        return this.dataManager.getLocale();
    }

    public void loadSettings(){
        // Loading is shown before subscribing, and both the success branch and the error branch
        // hide it again.
        this.getView().showLoading();

        // The request runs on the io scheduler while results are observed on the Android main
        // thread, so the view callbacks below touch views on that thread.
        addSubscription(this.dataManager.fetchUserSettings()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userSettings -> {
                            this.getView().hideLoading();
                            this.settings = userSettings;
                            this.getView().showSettings(settings);
                        },
                        throwable -> {
                            this.getView().hideLoading();
                            // getMessage() can be null for an exception built without a message,
                            // and that null is passed to the view unchanged.
                            this.getView().showMessage(throwable.getMessage());
                        }));

    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void saveLocale(Locale locale) {
        this.dataManager.applyLocale(locale);
    }

    public void saveSettings(Boolean autoAddFavourite, Boolean acceptMarketing, Boolean acceptTripEmail, String locale) {

        // UserSettings.create takes marketing, trip email, auto-add favourite, then locale, while
        // the callers pass the favourite switch, false (marketing), then the trip-email switch.
        UserSettings userSettings = UserSettings.create(acceptMarketing, acceptTripEmail, autoAddFavourite, locale);

        this.getView().showLoading();

        addSubscription(this.dataManager.saveUserSettings(userSettings)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseUserSettings -> {
                            this.getView().hideLoading();
                            this.settings = responseUserSettings;
                            this.getView().showUpdatedSettings(settings);
                        },
                        throwable -> {
                            this.getView().hideLoading();
                            this.getView().showMessage(throwable.getMessage());
                        }));
    }

    /**
     * Stored only on the device, with no request sent; showStoredValue reads this value back into
     * the switch.
     */
    public void saveAutoSaveToFavourites(boolean checked){
        dataManager.setAutoSaveToFavourites(checked);
    }

}
