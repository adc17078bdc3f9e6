package com.aldelia.taxofon.ui.account;

import android.util.Log;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.request.ChangePassword;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseProfile;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdateUsername;
import com.aldelia.taxofon.data.model.http.response.profile_update.Username;
import com.aldelia.taxofon.ui.base.BasePresenter;
import com.modera.takso.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Presenter for the account screen. Every request is handed to addSubscription from BasePresenter,
 * and all results and errors are reported to the attached AccountView.
 */
public class AccountPresenter extends BasePresenter<AccountView> {

    DataManager dataManager;

    public AccountPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(AccountView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Asks for a fresh profile and then loads the country list. hideLoading is called
     * on both the result path and the error path, so the screen is updated either way.
     */
    public void loadAccount() {
        getView().showLoading(R.string.msg_loading);
        addSubscription(dataManager.refreshProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(profile -> {
                    // Profile fields are bound only when the status is true.
                    // refreshValidationRequired runs for every profile, including ones with a
                    // false status.
                    if (profile.getStatus()) {
                        bindProfile(profile);
                    }
                    dataManager.refreshValidationRequired();
                })
                .map(ResponseProfile::isEmailVerificationNeeded)
                .subscribe(
                        v -> getView().hideLoading(),
                        err -> {
                            getView().hideLoading();
                            Log.e("AccountPresenter", err.getMessage(), err);
                        })
        );
        // This is called right after the profile request is handed to addSubscription, not from
        // that request's handlers, so it does not wait for the profile result.
        loadCountryCodes();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * This works like loadAccount and also sets the button from isEmailVerificationNeeded. It does
     * not reload the country list.
     */
    public void refreshAccount() {
        getView().showUpdatingProfile();
        addSubscription(dataManager.refreshProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(profile -> {
                    if (profile.getStatus()) {
                        bindProfile(profile);
                    }
                    // This runs even when the status is false, so the validate screen
                    // follows the verification flag when binding is skipped.
                    getView().onValidationChecked(profile.isEmailVerificationNeeded());
                    dataManager.refreshValidationRequired();
                })
                .map(ResponseProfile::isEmailVerificationNeeded)
                .subscribe(
                        v -> getView().hideLoading(),
                        err -> {
                            getView().hideLoading();
                            Log.e("AccountPresenter", err.getMessage(), err);
                        })
        );
    }

    /**
     * A null profile skips the field binding, but a user with an unpaid bill still gets
     * disablePhoneNumber. The password field always gets a fixed mask of six asterisks, never a
     * value from the profile.
     */
    private void bindProfile(ResponseProfile profile) {
        if(profile != null){
            getView().setName(profile.getFirstName());
            getView().setLastName(profile.getLastName());
            getView().showCallingCode(profile.getCountryCode());
            getView().showPhoneNumber(profile.getPhoneNumber());
            getView().showProfileUpdate(profile);
            getView().showPasswordMask("******");
        }
        if(dataManager.hasUnpaidBill()){
            getView().disablePhoneNumber();
        }
    }

    /**
     * A true status opens the mail validation screen. A false status is wrapped in an ApiException
     * built from the response code and message, so it reaches showError just like a transport
     * error.
     */
    public void resendValidationEmail(Username username) {
        getView().showUpdatingProfile();
        addSubscription(dataManager.resendValidationEmail(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getView().hideLoading();
                            if(response.getStatus()){
                                getView().showValidateMailScreen();
                            }else {
                                ApiError error = ApiError.create(response.getCode(), response.getMessage());
                                getView().showError(new ApiException(error));
                            }
                        },
                        err -> {
                            getView().hideLoading();
                            getView().showError(err);
                        }
                )
        );
    }

    /**
     * Loads all country data and passes it to showCountryCodes. Errors go to showError.
     */
    public void loadCountryCodes() {
        addSubscription(dataManager.fetchAllCountryData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        countries -> getView().showCountryCodes(countries),
                        err -> getView().showError(err)
                ));
    }

    /**
     * If both names equal the stored user's first and last name, no request is sent and
     * onNamesUnchanged is called. The user is read once, before the request, and that snapshot is
     * what mergeProfile receives on a true status.
     */
    public void changeNames(String firstName, String lastName) {
        final Profile user = dataManager.getUser();
        // equals is called on the stored values, so the stored first and last name must not be
        // null.
        if(user.getFirstName().equals(firstName) && user.getLastName().equals(lastName)){
            getView().onNamesUnchanged();
            return;
        }
        getView().showUpdatingProfile();
        addSubscription(dataManager.updateNames(firstName, lastName)
                .subscribeOn(Schedulers.io())
                .flatMap(res -> dataManager.refreshProfile())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::bindProfile)
                .subscribe(new Subscriber<ResponseProfile>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d(throwable, "onError");
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ResponseProfile s) {
                        Timber.d("onNext: %s", s);
                        getView().hideLoading();
                        if(s.getStatus()){
                            Profile profile = s.mergeProfile(user);
                            getView().showUserProfile(profile);
                        }else{
                            final ApiError apiError = ApiError.create(s.getErrorCode(), s.getErrorMessage());
                            getView().showError(new ApiException(apiError));
                        }
                    }
                }));
    }

    /**
     * Old, new and confirmation passwords are sent as one ChangePassword request through
     * DataManager.changePassword. A false status becomes an ApiException built from its code and
     * message.
     */
    public void changePassword(String oldPwd, String newPwd, String confirm) {
        ChangePassword changePassword = ChangePassword.create(oldPwd, newPwd, confirm);
        getView().showUpdatingProfile();
        addSubscription(dataManager.changePassword(changePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getView().hideLoading();
                            if(response.getStatus()){
                                getView().showPasswordChanged();
                            }else {
                                ApiError error = ApiError.create(response.getCode(), response.getMessage());
                                getView().showError(new ApiException(error));
                            }
                        },
                        err -> {
                            getView().hideLoading();
                            getView().showError(err);
                        }
                )
        );
    }

    /**
     * A true status from requestPasswordResetForUser shows showPasswordResetSent. A false status is
     * shown as an ApiException.
     */
    public void requestPasswordReset() {
        getView().showUpdatingProfile();
        addSubscription(dataManager.requestPasswordResetForUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            getView().hideLoading();
                            if(response.getStatus()){
                                getView().showPasswordResetSent();
                            }else {
                                ApiError error = ApiError.create(response.getCode(), response.getMessage());
                                getView().showError(new ApiException(error));
                            }
                        },
                        err -> {
                            getView().hideLoading();
                            getView().showError(err);
                        }
                )
        );
    }

    /**
     * If the changed profile carries a new username, cancelUsernameChange is called with its email
     * first. Without one, the e-mail goes straight to requestEmailChange. refreshValidationRequired
     * runs for each result before the view handlers.
     */
    public void changeEmail(ResponseProfile changed, String email){

        getView().showUpdatingProfile();
        final UpdateUsername updateUsername = UpdateUsername.create(email);
        Observable<ResponseProfile> request;
        final Username username = changed.getNewUsername();
        if(username != null){
            request = dataManager.cancelUsernameChange(username.getEmail())
                    .subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        if(response.getStatus()){
                            return requestEmailChange(updateUsername);
                        }
                        // On a false status the result is an error carrying an ApiException, and
                        // requestEmailChange is never called, so the new e-mail is not sent.
                        return Observable.error(new ApiException(response.getCode(), response.getMessage()));
                    });
        }else{
            request = requestEmailChange(updateUsername);
        }
        addSubscription(request
                .doOnNext(s -> dataManager.refreshValidationRequired())
                .subscribe(
                        s -> {
                            getView().hideLoading();
                            if(s.getStatus()){
                                getView().showValidateMailScreen();
                            }else if(!s.getStatus() && s.getErrorMessage() != null && s.getErrorMessage().equalsIgnoreCase("open_my_email")){
                                getView().showMyEmailScreen();
                            }else{
                                final ApiError error = ApiError.create(s.getErrorCode(), s.getErrorMessage());
                                getView().showError(new ApiException(error));
                            }
                        },
                        v -> {
                            getView().hideLoading();
                            getView().showError(v);
                        }));
    }


    /**
     * Sends the activation code with the stored user's phone number. A false status is turned into
     * an ApiException instead of calling refreshProfile.
     */
    void confirmActivation(String code) {
        getView().showUpdatingProfile();
        final RegisterValidate req = RegisterValidate.create(code, dataManager.getUser().getPhoneNumber(), null);
        addSubscription(dataManager.confirmRegistration(req)
                .subscribeOn(Schedulers.io())
                .flatMap(responseRegisterValidate -> {
                    if(responseRegisterValidate.getStatus()){
                        return dataManager.refreshProfile();
                    }
                    final ApiError error = ApiError.create(responseRegisterValidate.getErrorCode(), responseRegisterValidate.getErrorMessage());
                    return Observable.error(new ApiException(error));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseProfile>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("confirmation onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d(throwable, "confirmation onError");
                        if(throwable instanceof ApiException){
                            final ApiException apiException = (ApiException) throwable;
                            // An invalid activation code only marks the PIN field. Any other
                            // failure, whether an ApiException or not, is shown as a network
                            // error.
                            if(apiException.getError() == ErrorCode.INVALID_ACTIVATION_CODE){
                                getView().showInvalidCodeError();
                            }else{
                                getView().showNetworkError(apiException);
                            }
                        }else{
                            getView().showNetworkError(throwable);
                        }
                    }

                    @Override
                    public void onNext(ResponseProfile profile) {
                        Timber.d("confirmation onNext %s", profile);
                        if(profile.getStatus()){
                            getView().showPhoneNumber(profile.getPhoneNumber());
                            getView().showCallingCode(profile.getCountryCode());
                            getView().returnToProfile();
                        }
                    }
                }));
    }

    /**
     * Shared step for requesting the e-mail change. On a true status refreshProfile is called, and
     * bindProfile is attached for each profile. The caller subscribes to the returned value.
     */
    private Observable<ResponseProfile> requestEmailChange(UpdateUsername request) {
        return dataManager.requestEmailChange(request)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if(response.getStatus()){
                        return dataManager.refreshProfile();
                    }
                    // A false status becomes an error with an ApiException, and refreshProfile is not
                    // called.
                    return Observable.error(new ApiException(response.getCode(), response.getMessage()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::bindProfile);
    }

    /**
     * The pending e-mail is sent through cancelUsernameChange. On a true status the view gets
     * dataManager.getUser(), not the returned profile.
     */
    public void cancelEmailChange(String email) {
        getView().showUpdatingProfile();
        addSubscription(dataManager.cancelUsernameChange(email)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if(response.getStatus()){
                        return dataManager.refreshProfile();
                    }
                    return Observable.error(new ApiException(response.getCode(), response.getMessage()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::bindProfile)
                .subscribe(new Subscriber<ResponseProfile>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoading();
                        getView().showError(throwable);
                    }

                    @Override
                    public void onNext(ResponseProfile s) {
                        getView().hideLoading();
                        if(s.getStatus()){
                            getView().showUserProfile(dataManager.getUser());
                        }else{
                            final ApiException apiException = new ApiException(s.getErrorCode(), s.getErrorMessage());
                            getView().showError(apiException);
                        }
                    }
                }));
    }

    /**
     * Calling code and phone go out through updatePhoneNumber. refreshProfile is called only for a
     * true status; a false one becomes an ApiException.
     */
    public void updatePhoneNumber(String callingCode, String phone) {
        getView().showUpdatingProfile();
        addSubscription(dataManager.updatePhoneNumber(callingCode, phone)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if(response.getStatus()){
                        return dataManager.refreshProfile();
                    }
                    return Observable.error(new ApiException(response.getErrorCode(), response.getErrorMessage()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::bindProfile)
                .subscribe(new Subscriber<ResponseProfile>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.d(throwable, "onError");
                        getView().hideLoading();
                        getView().showError(throwable);
                    }

                    @Override
                    public void onNext(ResponseProfile s) {
                        Timber.d("onNext: %s", s);
                        getView().hideLoading();
                        // A true status opens the PIN step for the new number. The profile fields
                        // were already bound by bindProfile.
                        if(s.getStatus()){
                            getView().showConfirmPinScreen();
                        }else{
                            final ApiError apiError = ApiError.create(s.getErrorCode(),s.getErrorMessage());
                            getView().showError(new ApiException(apiError));
                        }
                    }
                }));
    }
}
