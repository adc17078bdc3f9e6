/*
 * Presenter for the login screen: it runs login, SMS-code confirmation and password reset through
 * DataManager on the io scheduler and reports results to a LoginView on the main thread. A login
 * whose response has a true status but no token is treated as needing SMS verification; the
 * challenge is kept in lastChallenge, and verifyCode later sends its security token back with the
 * code. Both successful paths store the token, turn the intro off and apply the stored locale,
 * then fetch user info and replace saved favourites before onLoginSuccess. Locale and remember-me
 * reads and writes pass straight to DataManager.
 */
package com.aldelia.taxofon.ui.login;

import android.text.TextUtils;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.UserSession;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.aldelia.taxofon.data.model.http.response.login.Verification;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<LoginView> {
    private DataManager dataManager;
    /**
     * Sent with every login request and stored as the profile's uuid.
     */
    private String deviceId;
    /**
     * Written by login when the server asks for verification; read by verifyCode for its security
     * token.
     */
    private Verification lastChallenge;

    public LoginPresenter(DataManager dataManager, String deviceId) {
        this.dataManager = dataManager;
        this.deviceId = deviceId;
    }


    /**
     * Called once a token is stored, on both the direct login path and the verifyCode path.
     */
    private void disableIntro() {
        dataManager.setShowIntro(false);
    }

    public void login(final String username, String password, final boolean rememberMe) {
        // Every outcome below, success or error, ends by calling hideLoading.
        getView().showLoading();
        addSubscription(dataManager.login(username, password, deviceId)
                .doOnNext(response -> {
                    if (response.getStatus()) {
                        // A profile is built and stored for any true status, with the device id as
                        // uuid; which other fields it holds depends on whether a token came back.
                        Profile.ProfileBuilder sb = Profile.builder();
                        sb.setUuid(deviceId);
                        if (!TextUtils.isEmpty(response.getUserToken())) {
                            sb.setEmailUsername(username);
                            sb.setPhoneNumber(response.getPhoneNumber());
                            sb.setPhoneCountryCode(response.getCountryCode());
                            // Remember-me stores the flag together with the username, whether the
                            // flag is true or false.
                            dataManager.setRememberMe(UserSession.create(rememberMe, username));
                            dataManager.setToken(response.getUserToken());
                            disableIntro();
                            dataManager.applyStoredLocale();
                        } else {

                            // A true status with neither a token nor a verification block still
                            // stores a profile holding only the uuid, and lastChallenge keeps its
                            // earlier value.
                            if (response.getVerificationRequired() != null) {
                                sb.setPhoneNumber(response.getVerificationRequired().getPhoneNumber());
                                sb.setPhoneCountryCode(response.getVerificationRequired().getCountryCode());
                                sb.setEmailUsername(response.getVerificationRequired().getUsername());
                                sb.setEmail(response.getVerificationRequired().getUsername());
                                lastChallenge = response.getVerificationRequired();
                            }
                        }
                        dataManager.setUser(sb.build());
                    }
                }).flatMap((response) -> {
                    // Turns a false status into an error, so the subscriber's error branch shows
                    // it.
                    if (!response.getStatus()) {
                        return Observable
                                .error(new ApiException(ApiError.create(response.getErrorCode(), response.getErrorMessage())));
                    }
                    // No token yet: the account still has to confirm the SMS code
                    if(TextUtils.isEmpty(response.getUserToken())){
                        return Observable.error(new ApiException(ApiError.create(ErrorCode.SMS_CODE_VERIFICATION, "SMS_CODE_VERIFICATION")));
                    }
                    // Only a response with a token gets here, so user info is fetched after the
                    // token is already stored.
                    return  dataManager.fetchUserInfo();

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getView().hideLoading();
                if (response.getStatus()) {
                    // Favourites are replaced only when the fetched list is non-empty; an empty or
                    // null list leaves the saved places untouched.
                    if (response.getFavourites() != null && response.getFavourites().size() > 0) {
                        dataManager.clearPlaces();
                        List<Favourite> addresses = new ArrayList<>();
                        for (ServerFavourite address : response.getFavourites()) {
                            addresses.add(Favourite.createFromResponse(address));
                        }
                        dataManager.saveAddresses(addresses);
                    }
                        getView().onLoginSuccess();
                    } else {
                        getView().showError(new ApiException(ApiError.create(response.getErrorCode(), response.getErrorMessage())));
                    }
                }, throwable -> {
                    getView().hideLoading();
                    if (throwable instanceof ApiException) {
                        // The SMS case goes to the verification screen rather than to an error
                        // message; the code compared is the one set in the flatMap above.
                        if (((ApiException) throwable).getError() == ErrorCode.SMS_CODE_VERIFICATION) {
                            getView().showSmsVerification();
                        } else {
                            getView().showError(throwable);
                        }
                    } else {
                        getView().showError(throwable);
                    }
                }));
    }

    public Locale getLocale() {
        return dataManager.getLocale();
    }

    public UserSession getRememberMe()
    {
        return dataManager.getRememberMe();
    }

    public void requestPasswordReset(String username) {
        getView().showLoading();
        // Passes the username to dataManager.requestPasswordReset; a true status leads to
        // showPasswordResetSent, a false one to showApiError.
        dataManager.requestPasswordReset(username).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus()) {
                        getView().hideLoading();
                        getView().showPasswordResetSent();
                    } else {
                        getView().hideLoading();
                        getView().showApiError(new ApiException(ApiError.create(response.getCode(), response.getMessage())));
                    }
                }, (throwable) -> {
                    // Transport errors hide the loading state and are passed to the view.
                    getView().hideLoading();
                    getView().showError(throwable);
                });
    }

    public void saveLocale(Locale locale) {
        dataManager.applyLocale(locale);
    }

    /**
     * Call only after login has stored a challenge; lastChallenge is null until then. getPhoneNumber
     * returns the value login set from the challenge's getPhoneNumber.
     */
    public void verifyCode(String code) {
        getView().showLoading();
        // The phone number comes from the stored profile, which login filled from the same
        // challenge.
        RegisterValidate item = RegisterValidate.create(code, dataManager.getUser().getPhoneNumber(), lastChallenge.getSecurityToken());

        addSubscription(dataManager.confirmRegistration(item)
                .doOnNext(rr -> {
                    Timber.d("confirmation onNext %s", rr);
                    // Unlike login, this path saves no remember-me session.
                    if (rr.getStatus()) {
                        dataManager.setToken(rr.getUserToken());
                        disableIntro();
                        dataManager.applyStoredLocale();
                    }
                }).flatMap((response) -> {
                    // A false confirmation status becomes an ApiException and skips fetchUserInfo.
                    if (!response.getStatus()) {
                        return Observable
                                .error(new ApiException(ApiError.create(response.getErrorCode(), response.getErrorMessage())));
                    }
                    return  dataManager.fetchUserInfo();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Here favourites are replaced before the status is checked below.
                    if (response.getFavourites() != null && response.getFavourites().size() > 0) {
                        dataManager.clearPlaces();
                        List<Favourite> addresses = new ArrayList<>();
                        for (ServerFavourite address : response.getFavourites()) {
                            addresses.add(Favourite.createFromResponse(address));
                        }
                        dataManager.saveAddresses(addresses);
                    }
                    getView().hideLoading();
                    // A false status from fetchUserInfo ends with loading hidden and no further
                    // view call.
                    if (response.getStatus()) {
                        getView().onLoginSuccess();
                    }
                }, throwable -> {
                    getView().hideLoading();
                    getView().showError(throwable);
                }));
    }

}
