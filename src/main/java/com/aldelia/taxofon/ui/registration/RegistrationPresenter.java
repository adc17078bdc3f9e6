/*
 * Drives a three-step sign-up against the server through DataManager. registerPhone sends the
 * device id, country code, phone and email; on success it stores a partial Profile and asks the
 * view for the PIN screen. confirmCode sends the entered code with the stored phone number and, on
 * success, shows the profile screen. saveProfile sends names and passwords; on success it stores
 * the token and the completed profile and opens the main screen. The steps must run in this order,
 * because confirmCode and saveProfile both read the profile that registerPhone saved. Each of
 * these three requests runs on the io scheduler, reports back on the main thread and is kept in
 * the shared subscription field, which detachView unsubscribes.
 */
package com.aldelia.taxofon.ui.registration;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.request.RegisterComplete;
import com.aldelia.taxofon.data.model.http.request.RegisterPhone;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ResponseDataGetFavourites;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.aldelia.taxofon.data.model.http.response.registration.ResponseRegisterPhone;
import com.aldelia.taxofon.data.model.http.response.registration.ResponseRegisterValidate;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    /**
     * Every method here goes through this object, for network calls as well as for stored state:
     * profile, token, locale, notification flag and saved addresses.
     */
    DataManager dataManager;
    /**
     * Holds whichever of the saveProfile, confirmCode or registerPhone requests was started last.
     * Each assignment replaces the previous reference, so detachView can only unsubscribe the one
     * held here.
     */
    Subscription subscription;

    public RegistrationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(RegistrationView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * Precondition: dataManager.getUser() must return a stored profile, because oldProfile is
     * dereferenced without a check. Email, email username, phone country code, phone number and
     * uuid are carried over from it, and only the remaining fields come from the arguments.
     */
    void saveProfile(String firstName, String lastName, String password, String passwordRetype) {
        getView().showProfileSaveProgress();

        final Profile oldProfile = dataManager.getUser();

        // Built before the request but stored only when the server answers with a true status. On
        // failure the previously stored profile stays as it was.
        final Profile profile = Profile.builder()
                .setEmail(oldProfile.getEmail())
                .setEmailUsername(oldProfile.getEmailUsername())
                .setFirstName(firstName)
                .setLastName(lastName)
                .setPhoneCountryCode(oldProfile.getPhoneCountryCode())
                .setPhoneNumber(oldProfile.getPhoneNumber())
                .setUuid(oldProfile.getUuid())
                .build();

        // The presenter does not compare password with passwordRetype. Both go into the request
        // exactly as given, together with the stored phone number; the country code is not sent.
        RegisterComplete request =
                RegisterComplete.create(oldProfile.getPhoneNumber(),
                        firstName,
                        lastName,
                        password,
                        passwordRetype);

        // Network work runs on the io scheduler and every callback is delivered on the main
        // thread, so the getView() calls inside the subscriber touch the UI from that thread.
        subscription = dataManager.completeRegistration(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseRegisterValidate>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("profile onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "profile onError");
                        getView().showNetworkError(e);
                    }

                    @Override
                    public void onNext(ResponseRegisterValidate profileResponse) {
                        Timber.d("profile onNext %s", profileResponse);
                        // Set from the status before branching, so a rejected completion also
                        // stores false for notifications.
                        dataManager.setNotificationsEnabled(profileResponse.getStatus());
                        // On success the token, the user and the locale are all stored before the
                        // view callbacks run. By the time openMainScreen is called, that state is
                        // already saved.
                        if (profileResponse.getStatus()) {
                            dataManager.setToken(profileResponse.getUserToken());
                            dataManager.setUser(profile);
                            dataManager.applyStoredLocale();
                            getView().onRegistrationSuccess();
                            getView().openMainScreen();
                        } else {
                            // A false status is wrapped in an ApiException and goes to the same
                            // showNetworkError as a transport failure, so the view handles both
                            // through one path.
                            final ApiError apiError =
                                    ApiError.create(profileResponse.getErrorCode(),
                                            profileResponse.getErrorMessage());
                            getView().showNetworkError(new ApiException(apiError));
                        }
                    }
                });
    }

    /**
     * Registered through addSubscription rather than the shared field, so it does not replace the
     * registration request held in subscription. Failures go to showUnexpectedError.
     */
    public void loadCountryCodes() {
        addSubscription(
                dataManager.fetchAllCountryData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                countryCodes -> getView().showCountryCodes(countryCodes),
                                throwable -> getView().showUnexpectedError(throwable)
                        )
        );
    }

    /**
     * Runs entirely on the io scheduler with no observeOn, and never touches the view. The
     * converted favourites are handed to saveAddresses on that background thread.
     */
    void loadFavourites() {
        dataManager
                .fetchFavourites()
                .subscribeOn(Schedulers.io())
                .subscribe((ResponseDataGetFavourites favouriteResponse) -> {
                    // A false status returns early, so saveAddresses is not called at all.
                    if (!favouriteResponse.getStatus()) {
                        return;
                    }
                    List<Favourite> favourites = new ArrayList<>();
                    // A null server list still reaches saveAddresses, as an empty list; otherwise
                    // each ServerFavourite is converted in server order.
                    if (favouriteResponse.getFavourites() != null) {
                        for (ServerFavourite f : favouriteResponse.getFavourites()) {
                            Favourite favourite = Favourite.createFromResponse(f);
                            favourites.add(favourite);
                        }
                    }
                    dataManager.saveAddresses(favourites);
                }, throwable -> Timber.e(throwable, "favourites onError"));
    }


    /**
     * Sends the code together with the stored phone number. The profile is read once, before the
     * request, and that same snapshot is what the view shows on success.
     */
    void confirmCode(String code) {
        getView().showProgress();

        final Profile profile = dataManager.getUser();

        RegisterValidate request = RegisterValidate.create(
                code,
                profile.getPhoneNumber(),
                null);

        // In RxJava the order of observeOn and subscribeOn does not change their effect. The
        // request still runs on io and the callbacks still arrive on the main thread, as in the
        // other two requests.
        subscription = dataManager.confirmRegistration(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseRegisterValidate>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("confirmation onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "confirmation onError");
                        // Transport failures here go to showError, while saveProfile uses
                        // showNetworkError and registerPhone uses showUnexpectedError.
                        getView().showError(e);
                    }

                    @Override
                    public void onNext(ResponseRegisterValidate profileResponse) {
                        Timber.d("confirmation onNext %s", profileResponse);
                        if (profileResponse.getStatus()) {
                            getView().onCodeConfirmed();
                            getView().showProfileScreen(profile);
                        } else {
                            final ApiError apiError = ApiError.create(profileResponse.getErrorCode(),
                                    profileResponse.getErrorMessage());
                            // An invalid activation code only marks the PIN field, with no error
                            // dialog. Every other server code goes to showError.
                            if (apiError.getCode() == ErrorCode.INVALID_ACTIVATION_CODE) {
                                getView().showInvalidCodeError();
                            } else {
                                getView().showError(new ApiException(apiError));
                            }
                        }
                    }
                });
    }

    /**
     * deviceId becomes the profile uuid, and email fills both the email and the email username of
     * the stored profile.
     */
    void registerPhone(String deviceId, String countryCode, String phone, String email) {
        getView().showPhoneRegistrationProgress();

        RegisterPhone request = RegisterPhone.create(
                deviceId,
                countryCode,
                phone,
                email);

        subscription = dataManager.registerPhone(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseRegisterPhone>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("register onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, "register onError");
                        // Transport failures go to showUnexpectedError, the same target used for
                        // most server-side rejections below.
                        getView().showUnexpectedError(e);
                    }

                    @Override
                    public void onNext(ResponseRegisterPhone registerResponse) {
                        Timber.d("register onNext %s", registerResponse);
                        // On success the profile is built from the method arguments captured by
                        // the callback. It is saved before showConfirmPinScreen, so the PIN step
                        // can read it.
                        if (registerResponse.getStatus()) {
                            getView().onPhoneRegistered();

                            final Profile profile = Profile.builder()
                                    .setEmail(email)
                                    .setPhoneCountryCode(countryCode)
                                    .setPhoneNumber(phone)
                                    .setEmailUsername(email)
                                    .setUuid(deviceId)
                                    .build();
                            dataManager.setUser(profile);
                            getView().showConfirmPinScreen();

                        } else {
                            // This response exposes its failure as getCode and getMessage, unlike
                            // the getErrorCode and getErrorMessage of ResponseRegisterValidate.
                            final ApiError apiError = ApiError.create(registerResponse.getCode(),
                                    registerResponse.getMessage());
                            // Only INVALID_HASH goes to showError. Every other server code, for
                            // example an unknown one, goes to showUnexpectedError.
                            if (apiError.getCode() == ErrorCode.INVALID_HASH) {
                                getView().showError(new ApiException(apiError));
                            } else {
                                getView().showUnexpectedError(new ApiException(apiError));
                            }
                        }
                    }
                });
    }

    /**
     * Only hands the locale to dataManager. saveProfile's success path is what calls
     * applyStoredLocale.
     */
    public void setLocale(Locale locale) {
        dataManager.setLocale(locale);
    }

    public Locale getLocale() {
        return dataManager.getLocale();
    }

    /**
     * Unsubscribing the held request stops delivery of its onNext and onError, each of which calls
     * getView(), after the view has been detached.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();

        }
    }
}
