/*
 * Screen-side registration contract, extending MvpView: progress indicators for several stages,
 * navigation to the main, profile and PIN confirmation screens, and delivery of the country code
 * list. It also keeps separate error paths for generic, network, invalid-code, unexpected and
 * account-exists failures.
 */
package com.aldelia.taxofon.ui.registration;

import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.ui.base.MvpView;

import java.util.List;

public interface RegistrationView extends MvpView {

    void showProgress();

    void showProfileSaveProgress();

    void openMainScreen();

    void onRegistrationSuccess();

    void showProfileScreen(Profile profile);

    void showCountryCodes(List<CountryCode> countryCodes);

    void onCodeConfirmed();

    void showAccountExistsDialog(ApiException exception);

    void showError(Throwable e);

    void showNetworkError(Throwable e);

    void showInvalidCodeError();

    void showUnexpectedError(Throwable e);

    void showConfirmPinScreen();

    void onPhoneRegistered();

    void showPhoneRegistrationProgress();
}
