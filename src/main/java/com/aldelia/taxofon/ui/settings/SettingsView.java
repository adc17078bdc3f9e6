/*
 * Callbacks SettingsPresenter uses to drive the settings screen: the loading state, fetched or
 * saved settings, error text and the favourites switch.
 */
package com.aldelia.taxofon.ui.settings;

import com.aldelia.taxofon.data.model.http.response.user_settings.ResponseUserSettings;
import com.aldelia.taxofon.ui.base.MvpView;

public interface SettingsView extends MvpView {

    void showLoading();

    void hideLoading();

    void showSettings(ResponseUserSettings settings);

    void showUpdatedSettings(ResponseUserSettings settings);

    void showMessage(String message);

    void setChecked(boolean checked);

}
