/*
 * Lists the callbacks that the account presenter can use to drive the account screen. They cover
 * profile fields, country codes and phone number, loading state, e-mail change and validation
 * screens, password results and errors. It extends MvpView, so an implementation receives these
 * calls from the presenter it is attached to.
 */
package com.aldelia.taxofon.ui.account;

import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseProfile;
import com.aldelia.taxofon.ui.base.MvpView;

import java.util.List;

public interface AccountView extends MvpView {

    void setName(String name);

    void returnToProfile();

    void showNetworkError(Throwable error);

    void showError(Throwable error);

    /**
     * ValidateMailFragment has a method with this same signature, and it leaves its screen when
     * the flag is false.
     */
    void onValidationChecked(boolean verificationNeeded);

    void showInvalidCodeError();

    void showCallingCode(String callingCode);

    void setLastName(String lastName);

    void showUserProfile(Profile profile);

    void showConfirmPinScreen();

    void showCountryCodes(List<CountryCode> countryCodes);

    void hideLoading();

    void showLoading(int message);

    void showMyEmailScreen();

    void showPhoneNumber(String phoneNumber);

    void showPasswordMask(String mask);

    void onNamesUnchanged();

    void disablePhoneNumber();

    void showValidateMailScreen();

    void showProfileUpdate(ResponseProfile responseProfile);

    void showPasswordResetSent();

    void showUpdatingProfile();

    void showPasswordChanged();

    /**
     * Unlike showError and showNetworkError, this takes the concrete ApiException rather than any
     * Throwable.
     */
    void showPasswordError(ApiException exception);
}
