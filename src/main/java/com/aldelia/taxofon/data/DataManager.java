/*
 * Sits between the app's screens and its data sources: a network API, an app preferences store, a
 * local favourites store and a socket client, most of whose calls pass through unchanged. Network
 * methods return RxJava 1 Observables, and many build their request from the stored profile
 * through buildUserInfoRequest and attach retryWithBackoff(3). fetchUserInfo, refreshProfile and
 * fetchCountryCodes also write what they receive back into preferences. The stored profile is read
 * when a request method is called, not when its Observable is subscribed, so the profile saved at
 * that moment is the one sent. Email-validation state is held twice, as validationRequiredSubject
 * and as the stored email-validated flag.
 */
package com.aldelia.taxofon.data;

import android.content.res.Resources;
import android.text.TextUtils;

import com.aldelia.taxofon.data.cache.AppPreferences;
import com.aldelia.taxofon.data.cache.FavouriteStore;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Card;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.Profile;
import com.aldelia.taxofon.data.model.UserSession;
import com.aldelia.taxofon.data.model.http.request.AddFavourite;
import com.aldelia.taxofon.data.model.http.request.CancelOrder;
import com.aldelia.taxofon.data.model.http.request.ChangePassword;
import com.aldelia.taxofon.data.model.http.request.CheckSession;
import com.aldelia.taxofon.data.model.http.request.ConfirmPayment;
import com.aldelia.taxofon.data.model.http.request.CreateOrder;
import com.aldelia.taxofon.data.model.http.request.DeleteCard;
import com.aldelia.taxofon.data.model.http.request.DeleteTrip;
import com.aldelia.taxofon.data.model.http.request.EmptyBody;
import com.aldelia.taxofon.data.model.http.request.FindTaxi;
import com.aldelia.taxofon.data.model.http.request.ForgotPassword;
import com.aldelia.taxofon.data.model.http.request.GetFavourites;
import com.aldelia.taxofon.data.model.http.request.GetUnpaidBill;
import com.aldelia.taxofon.data.model.http.request.Login;
import com.aldelia.taxofon.data.model.http.request.PayBill;
import com.aldelia.taxofon.data.model.http.request.PaymentMethods;
import com.aldelia.taxofon.data.model.http.request.PaymentReportRequest;
import com.aldelia.taxofon.data.model.http.request.RateDriver;
import com.aldelia.taxofon.data.model.http.request.RegisterComplete;
import com.aldelia.taxofon.data.model.http.request.RegisterPhone;
import com.aldelia.taxofon.data.model.http.request.RegisterValidate;
import com.aldelia.taxofon.data.model.http.request.RemoveFavourite;
import com.aldelia.taxofon.data.model.http.request.SearchFilters;
import com.aldelia.taxofon.data.model.http.request.SubmitFeedback;
import com.aldelia.taxofon.data.model.http.request.Trips;
import com.aldelia.taxofon.data.model.http.request.Transactions;
import com.aldelia.taxofon.data.model.http.request.UpdateFavourite;
import com.aldelia.taxofon.data.model.http.request.UserInfo;
import com.aldelia.taxofon.data.model.http.request.UserSettings;
import com.aldelia.taxofon.data.model.http.response.SimpleActionResponse;
import com.aldelia.taxofon.data.model.http.response.SimpleResponseData;
import com.aldelia.taxofon.data.model.http.response.add_favourite.ResponseDataAddFavourite;
import com.aldelia.taxofon.data.model.http.response.cancel_order.ResponseDataCancelOrder;
import com.aldelia.taxofon.data.model.http.response.confirm_payment.ResponseDataConfirmPayment;
import com.aldelia.taxofon.data.model.http.response.country_codes.CountryCode;
import com.aldelia.taxofon.data.model.http.response.country_codes.ResponseCountryCodes;
import com.aldelia.taxofon.data.model.http.response.create_order.OrderPrice;
import com.aldelia.taxofon.data.model.http.response.create_order.ResponseDataCreateOrder;
import com.aldelia.taxofon.data.model.http.response.delete_card.DeleteCardResponse;
import com.aldelia.taxofon.data.model.http.response.delete_trip.DeleteTripResponse;
import com.aldelia.taxofon.data.model.http.response.find_taxi.ResponseDataFindTaxi;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ResponseDataGetFavourites;
import com.aldelia.taxofon.data.model.http.response.get_unpaid_bill.UnpaidBillData;
import com.aldelia.taxofon.data.model.http.response.login.LoginResponse;
import com.aldelia.taxofon.data.model.http.response.payment_methods.ResponseDataPaymentMethods;
import com.aldelia.taxofon.data.model.http.response.payment_reports.ResponsePaymentReports;
import com.aldelia.taxofon.data.model.http.response.profile_update.CancelUsername;
import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseProfile;
import com.aldelia.taxofon.data.model.http.response.profile_update.ResponseUpdatePhone;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdateNames;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdatePhone;
import com.aldelia.taxofon.data.model.http.response.profile_update.UpdateUsername;
import com.aldelia.taxofon.data.model.http.response.profile_update.Username;
import com.aldelia.taxofon.data.model.http.response.registration.ResponseRegisterPhone;
import com.aldelia.taxofon.data.model.http.response.registration.ResponseRegisterValidate;
import com.aldelia.taxofon.data.model.http.response.search_filters.ResponseData;
import com.aldelia.taxofon.data.model.http.response.transactions.TransactionsResponse;
import com.aldelia.taxofon.data.model.http.response.trips.TripsResponseData;
import com.aldelia.taxofon.data.model.http.response.user_info.UserInfoResponse;
import com.aldelia.taxofon.data.model.http.response.user_settings.ResponseUserSettings;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.data.model.socket.SocketEvent;
import com.aldelia.taxofon.data.analytics.SocketClient;
import com.aldelia.taxofon.data.network.TaxofonApi;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.modera.takso.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

import timber.log.Timber;

public class DataManager {

    private final TaxofonApi apiService;
    private final AppPreferences preferences;
    private final SocketClient socketManager;
    private final FavouriteStore database;
    private final Resources resources;
    /**
     * Carries "email validation required". Seeded once in the constructor from the inverse of the
     * stored email-validated flag. After that, setValidationRequired is the only method here that
     * pushes to it, and it always writes the preference (as its inverse) in the same step.
     */
    private final Subject<Boolean, Boolean> validationRequiredSubject = BehaviorSubject.create();
    /**
     * Held only in memory: setLocale writes it and applyStoredLocale reads it, while getLocale and
     * applyLocale go to the stored locale instead. It is null until setLocale is first called.
     */
    private Locale currentLocale;

    public DataManager(TaxofonApi apiService, AppPreferences preferences, SocketClient socketManager, FavouriteStore database, Gson gson, Resources resources) {
        this.apiService = apiService;
        this.preferences = preferences;
        this.socketManager = socketManager;
        this.database = database;
        this.resources = resources;
        // Runs last, after preferences is assigned, so the subject holds a value before any caller
        // can reach getValidationRequiredSubject. As a BehaviorSubject it hands that latest value
        // to each new subscriber.
        initValidationRequired();
    }

    private void initValidationRequired() {
        validationRequiredSubject.onNext(!preferences.isEmailValidated());
    }

    public Profile getUser() {
        return preferences.getUserProfile();
    }

    /**
     * Reads the saved profile on each call and copies its uuid, phone country code and phone
     * number into the identity block that most request objects below embed. A null profile from
     * getUser would throw here, before any Observable exists.
     */
    public UserInfo buildUserInfoRequest() {
        Profile user = getUser();
        return UserInfo.create(user.getUuid(), user.getPhoneCountryCode(), user.getPhoneNumber());
    }

    public Observable<UserInfoResponse> fetchUserInfo() {
        EmptyBody body = EmptyBody.create();
        // Only a successful response reaches the doOnNext below. A failure that outlasts the
        // retries skips every write in it.
        return apiService.userInfo(body)
                .retryWhen(retryWithBackoff(3))
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    // fromUserInfo merges the response into the stored profile, and the result is
                    // saved before any flag is set, so getUser already returns the new data when
                    // the flags change.
                    Profile profile = getUser().fromUserInfo(response);
                    setUser(profile);
                    // Only raises the unpaid-bill flag. A response without an unpaid bill leaves
                    // an earlier true in place, and only setHasUnpaidBill(false) clears it.
                    if (response.getHasUnpaidBill()) {
                        setHasUnpaidBill(true);
                    }
                    // Also one-way: any ban info marks the user blacklisted, and a response
                    // without it does not call clearBlacklistState.
                    if (response.getBanInfo() != null) {
                        markBlacklisted();
                    }
                    // Builds the Crashlytics user id from whichever fields are non-empty, each
                    // added with its own space. With first name A, last name B, email username u,
                    // code 1 and number 23 the id is "A B u 1 23". With no last name it is "A  u 1
                    // 23", with two spaces, and with no fields at all it is the empty string.
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(profile.getFirstName())) {
                        builder.append(profile.getFirstName()).append(" ");
                    }
                    if (!TextUtils.isEmpty(profile.getLastName())) {
                        builder.append(profile.getLastName());
                    }
                    if (!TextUtils.isEmpty(profile.getEmailUsername())) {
                        builder.append(" ").append(profile.getEmailUsername());
                    }
                    // The phone is added only when both parts are present, so a number without a
                    // country code is left out entirely.
                    if (!TextUtils.isEmpty(profile.getPhoneNumber()) && !TextUtils.isEmpty(profile.getPhoneCountryCode())) {
                        builder.append(" ").append(String.format("%s %s", profile.getPhoneCountryCode(), profile.getPhoneNumber()));
                    }
                    FirebaseCrashlytics.getInstance().setUserId(builder.toString());
                    // Stored as the inverse: validated means the server reports no validation
                    // required. Only the preference is written here;
                    // validationRequiredSubject is not updated.
                    preferences.setEmailValidated(!response.getValidationRequired());
                });
    }

    /**
     * Sends an empty UserSettings to the same settings endpoint that saveUserSettings fills with
     * the caller's request.
     */
    public Observable<ResponseUserSettings> fetchUserSettings() {
        UserSettings request = UserSettings.empty();
        return apiService.settings(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public boolean hasUnpaidBill() {
        return preferences.hasUnpaidBill();
    }

    public Observable<SocketEvent> getSocketMessages() {
        return socketManager.observeSocket();
    }

    public Observable<SimpleActionResponse> requestInvoice() {
        EmptyBody body = EmptyBody.create();
        return apiService.requestInvoice(body);
    }

    public void markBlacklisted() {
        preferences.markBlacklisted();
    }

    public boolean isBlacklisted() {
        return preferences.isBlacklisted();
    }

    public void applyStoredLocale() {
        // Skipped while no locale has been set in memory, so the stored locale stays as it is.
        if (currentLocale != null) {
            applyLocale(currentLocale);
        }
    }

    /**
     * The flag is read when this method is called. A subscriber gets that one value and then
     * completion, even if setShowIntro runs later.
     */
    public Observable<Boolean> isShowIntro() {
        return Observable.just(preferences.isShowIntro());
    }

    public Observable<Favourite> saveAddress(Favourite place) {
        return database.insert(place);
    }

    public Observable<Boolean> removePlace(String address) {
        return database.deleteByAddress(address);
    }

    public Observable<SocketData> checkSession() {
        CheckSession body = CheckSession.create(buildUserInfoRequest());
        return apiService.checkSession(body)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<Favourite> getPlace(String address) {
        return database.findByAddress(address);
    }

    /**
     * Writes the same stored flag as setUserRegistered, so the two setters overwrite each other.
     */
    public void setNotificationsEnabled(boolean enabled) {
        preferences.setUserRegistered(enabled);
    }

    public void disconnectSocket() {
        socketManager.disconnect();
    }

    public Observable<Long> removeDuplicatePlaces() {
        return database.removeDuplicates();
    }

    public void clearPlaces() {
        database.clear();
    }

    public boolean isFirstSync() {
        return preferences.isFirstSync();
    }

    public void setLastTaxiCompanyLogo(String url) {
        preferences.setLastTaxiCompanyLogo(url);
    }

    public void setPlateNumber(String plate) {
        preferences.setPlateNumber(plate);
    }

    public void setDestinationName(String destinationName) {
        preferences.setDestinationName(destinationName);
    }

    public void setToken(String token) {
        preferences.setToken(token);
    }

    public void setBlacklistedMessage(String message) {
        preferences.setBlacklistedMessage(message);
    }

    public Observable<List<Favourite>> getSavedAddresses() {
        return database.findAll();
    }

    /**
     * Builds the offline fallback from two parallel string resources: codes[i] pairs with
     * countries[i], and each entry gets an empty third field.
     */
    public Observable<List<CountryCode>> getCountryCodes() {
        String[] codes = resources.getStringArray(R.array.country_code_array);
        String[] countries = resources.getStringArray(R.array.country_array);

        List<CountryCode> countryCodes = new ArrayList<>();

        // The loop runs over codes, so country_array needs at least as many entries or indexing it
        // throws. A code string such as "44" becomes the int 44 through Integer.valueOf, which
        // throws NumberFormatException on non-digits.
        for (int i = 0; i < codes.length; i++) {
            countryCodes.add(CountryCode.of(countries[i], Integer.valueOf(codes[i]), ""));
        }

        // The list is built before this returns, so the resources are read even when nothing
        // subscribes.
        return Observable.just(countryCodes);
    }

    public OrderPrice getActiveOrder() {
        return preferences.getOrderPrice();
    }

    public String getLastTaxiCompanyLogo() {
        return preferences.getLastTaxiCompanyLogo();
    }

    public Locale getLocale() {
        return preferences.getLocale();
    }

    public int getNotificationForOrder() {
        return preferences.getNotificationForOrder();
    }

    public Observable<ResponseDataPaymentMethods> fetchPaymentMethods() {
        PaymentMethods request = PaymentMethods.create(buildUserInfoRequest());
        return apiService.paymentMethods(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<List<CountryCode>> getCachedCountryCodes() {
        return preferences.getCountryCodes();
    }

    public UserSession getRememberMe() {
        return preferences.getRememberMe();
    }

    /**
     * Maps the response to its list and drops an empty list. An empty server reply therefore
     * completes without items and never overwrites the cached codes, and only a non-empty list
     * reaches setCountryCodes.
     */
    public Observable<List<CountryCode>> fetchCountryCodes() {
        return apiService.countryCodes(EmptyBody.create())
                .subscribeOn(Schedulers.io())
                .map(ResponseCountryCodes::getCountryCodes)
                .filter(list -> list.size() > 0)
                .doOnNext(preferences::setCountryCodes);
    }

    /**
     * No retryWhen is attached, so one failure reaches the subscriber directly. The same holds for
     * the other favourite, invoice, trip-deletion, transaction and password calls that return the
     * API Observable bare.
     */
    public Observable<ResponseDataGetFavourites> fetchFavourites() {

        GetFavourites request = GetFavourites.create(buildUserInfoRequest());
        return apiService.getFavourites(request);
    }

    public JsonObject getSearchFilters() {
        return preferences.getSearchFilters();
    }

    public Observable<UnpaidBillData> fetchUnpaidBill() {
        GetUnpaidBill request = GetUnpaidBill.create(buildUserInfoRequest());
        return apiService.getUnpaidBill(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setFirstSync(boolean enabled) {
        preferences.setFirstSync(enabled);
    }

    public Observable<Favourite> updateAddress(Favourite place) {
        return database.updateByServerId(place);
    }

    public void setNotificationForOrder(int orderId) {
        preferences.setNotificationForOrder(orderId);
    }

    public Observable<TripsResponseData> fetchTrips(String query) {
        // Fixed 10 and 0 go in the positions that fetchTripsPage fills with limit and offset.
        Trips request = Trips.create(buildUserInfoRequest(), query, 10, 0);
        return apiService.trips(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setShowIntro(boolean showIntro) {
        preferences.setShowIntro(showIntro);
    }

    public void setCompanyId(String companyId) {
        // Stored under the car preference, and getCompanyId reads the same one back.
        preferences.setCar(companyId);
    }

    public String getCompanyId() {
        return preferences.getCar();
    }

    public void setDriver(String driver) {
        preferences.setDriver(driver);
    }

    public void setOrigin(String originName) {
        preferences.setOrigin(originName);
    }

    public Observable<SimpleActionResponse> requestPasswordResetForUser() {
        Profile profile = getUser();
        // The stored old username is preferred. TextUtils.isEmpty treats null and "" alike, so either
        // one falls back to the email username.
        String username = profile.getOldUsername();
        if (TextUtils.isEmpty(username)) {
            username = profile.getEmailUsername();
        }
        return requestPasswordReset(username);
    }

    public boolean isAutoSaveToFavourites() {
        return preferences.isAutoSaveToFavourites();
    }

    /**
     * getCachedCountryCodes and getCountryCodes are called while this expression is built, so the
     * bundled list is assembled on every call. concat subscribes to one source at a time and moves
     * on only when the previous one completes. first() keeps the first list emitted, so a later
     * source is never subscribed once an earlier one has produced a list.
     */
    public Observable<List<CountryCode>> fetchAllCountryData() {
        // Sources are listed in this order: fresh server list, cached preference list, bundled
        // resource arrays. A failed server request falls through to the next source.
        return Observable.concat(
                fetchCountryCodes().onErrorResumeNext(Observable.empty()),
                getCachedCountryCodes(),
                getCountryCodes()
        ).first();
    }

    /**
     * Returns the subject itself, so callers can push to it as well as observe it. Unlike
     * setValidationRequired, a value pushed this way is not written to the stored flag.
     */
    public Subject<Boolean, Boolean> getValidationRequiredSubject() {
        return validationRequiredSubject;
    }

    /**
     * Emits true while the stored email-validated flag says the email still needs validating.
     */
    public Observable<Boolean> observeValidationRequired() {
        // Unlike the subject, this reads the stored flag once, when called, and emits that single
        // value, so its subscribers never see later changes.
        return Observable.just(!preferences.isEmailValidated());
    }

    public Observable<ResponseDataFindTaxi> findTaxi(FindTaxi request) {
        return apiService.searchTaxi(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setUserRegistered(boolean registered) {
        preferences.setUserRegistered(registered);
    }

    public Observable<SimpleActionResponse> updateFavourite(Favourite place) {
        UpdateFavourite request = UpdateFavourite.create(buildUserInfoRequest(), place);
        return apiService.updateFavourite(request);
    }

    /**
     * Nothing is returned, so callers get no handle on this request. The result reaches
     * validationRequiredSubject and preferences only through setValidationRequired. A failed
     * request is only logged.
     */
    public void refreshValidationRequired() {
        // map keeps only the flag from the user-info response, and observeOn moves delivery to the
        // main thread, so setValidationRequired and the subject's subscribers run there.
        apiService.userInfo(EmptyBody.create())
                .map(UserInfoResponse::getValidationRequired)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setValidationRequired, throwable -> Timber.e(throwable, "refreshValidationRequired"));
    }

    public void setBrand(String brand) {
        preferences.setBrand(brand);
    }

    /**
     * Retries with exponential backoff (2^attempt seconds); an {@link ApiException} ends the retries at once.
     */
    public static Func1<Observable<? extends Throwable>, Observable<?>> retryWithBackoff(int maxRetries) {
        // retryWhen pairs each error with the next number from range(1, maxRetries + 1). With
        // maxRetries 3 the first error becomes attempt 1 and the second attempt 2, while an
        // ApiException at any point is replaced by 3.
        return errors -> errors.zipWith(Observable.range(1, maxRetries + 1), (error, attempt) -> {
            if (error instanceof ApiException) {
                return maxRetries;
            }
            return attempt;
        }).flatMap(attempt -> {
            // Only attempts below maxRetries schedule a timer, and the timer's emission is what
            // makes retryWhen resubscribe. With maxRetries 3 the waits are 2 s after attempt 1 and
            // 4 s after attempt 2, so at most two retries are made.
            if (attempt < maxRetries) {
                return Observable.timer((long) Math.pow(2.0, attempt), TimeUnit.SECONDS);
            } else {
                // At attempt maxRetries no timer is emitted. In its place the errors stream is
                // flat-mapped into error notifications, so this attempt requests no further
                // resubscription.
                return errors.flatMap(error -> Observable.error((Throwable) error));
            }
        });
    }

    public Observable<ResponseRegisterPhone> registerPhone(RegisterPhone request) {
        // No scheduler is set here. Only fetchUserInfo, fetchCountryCodes and
        // refreshValidationRequired choose one, so for this and the other calls the subscriber
        // decides where the request runs.
        return apiService.registerPhone(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<ResponseData> fetchSearchFilters(Address2 searchQuery, String address) {
        // The language comes from the stored locale, not from currentLocale. For Locale.ENGLISH it
        // is "en".
        SearchFilters request = SearchFilters.create(buildUserInfoRequest(), searchQuery, getLocale().getLanguage(), address);
        return apiService.searchFilters(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<ResponseRegisterValidate> confirmRegistration(RegisterValidate request) {
        return apiService.registerValidate(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setOrderTime(long time) {
        preferences.setOrderTime(time);
    }

    public void setPaymentMethod(int paymentMethodId) {
        preferences.setPaymentMethod(paymentMethodId);
    }

    public Observable<ResponseRegisterValidate> completeRegistration(RegisterComplete request) {
        return apiService.registerComplete(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<TripsResponseData> fetchTripsPage(int limit, int offset) {

        // Sends an empty query with the caller's paging, so limit 10 and offset 20 skip the first
        // 20 entries and ask for the next 10.
        Trips request = Trips.create(buildUserInfoRequest(), "", limit, offset);
        return apiService.trips(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setCarYear(int year) {
        preferences.setCarYear(year);
    }

    public void clearBlacklistState() {
        preferences.clearBlacklistState();
    }

    public Observable<ResponseDataCreateOrder> createOrder(CreateOrder request) {
        return apiService.createOrder(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setAutoSaveToFavourites(boolean autoSave) {
        preferences.setAutoSaveToFavourites(autoSave);
    }

    public Observable<ResponseDataCancelOrder> cancelOrder(CancelOrder request) {
        return apiService.cancelOrder(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<ResponseUpdatePhone> updatePhoneNumber(String countryCode, String phone) {
        UpdatePhone request = UpdatePhone.create(countryCode, phone);
        return apiService.updatePhone(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setHasUnpaidBill(boolean unpaidBill) {
        preferences.setHasUnpaidBill(unpaidBill);
    }

    public Observable<DeleteTripResponse> deleteTrip(int id) {
        DeleteTrip request = DeleteTrip.create(buildUserInfoRequest(), id);
        return apiService.hideOrder(request);
    }

    public Observable<SimpleActionResponse> payBill(int paymentMethodId) {
        PayBill request = PayBill.create(buildUserInfoRequest(), paymentMethodId);
        return apiService.payBill(request).retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<SimpleActionResponse> requestPasswordReset(String username) {
        return apiService.forgotPassword(ForgotPassword.create(username));
    }

    public Observable<SimpleActionResponse> removeFavourite(long favouriteId) {
        RemoveFavourite request = RemoveFavourite.create(buildUserInfoRequest(), favouriteId);
        return apiService.removeFavourite(request);
    }

    public Observable<DeleteCardResponse> deleteCard(Card card) {
        // The card's server id is turned into a string for the request, so an id of 42 is sent as
        // "42".
        DeleteCard request = DeleteCard.create(buildUserInfoRequest(), String.valueOf(card.getServerId()));
        return apiService.paymentMethodDelete(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setPickupLocation(double lat, double lng) {
        preferences.setPickupLocation(lat, lng);
    }

    public Observable<ResponseDataConfirmPayment> confirmPayment(int offerId, int paymentOption) {
        ConfirmPayment request = ConfirmPayment.create(buildUserInfoRequest(), offerId, paymentOption);
        return apiService.confirmPayment(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<ResponseProfile> refreshProfile() {
        // The profile is read when this method is called, and the response is merged into that
        // copy when it arrives. A profile saved in between is therefore overwritten by the merge
        // result. doOnNext comes before retryWhen and runs only for a successful response.
        Profile user = preferences.getUserProfile();
        return apiService.getProfile(EmptyBody.create())
                .doOnNext(response -> setUser(response.mergeProfile(user)))
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<SimpleActionResponse> submitFeedback(SubmitFeedback request) {
        return apiService.submitFeedback(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<SimpleActionResponse> submitRating(RateDriver request) {
        return apiService.rateDriver(request).retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<ResponsePaymentReports> fetchPaymentReports(String from, String to) {
        PaymentReportRequest request = PaymentReportRequest.create(from, to);
        return apiService.paymentsReport(request).retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<SimpleResponseData> updateNames(String firstName, String lastName) {
        UpdateNames request = UpdateNames.create(firstName, lastName);
        return apiService.updateNames(request).retryWhen(DataManager.retryWithBackoff(3));
    }

    /**
     * Only stores the locale in memory for applyStoredLocale. Nothing is written to preferences
     * until applyLocale runs.
     */
    public void setLocale(Locale locale) {
        this.currentLocale = locale;
    }

    public Observable<ResponseDataAddFavourite> addFavourite(Address2 address, String name) {
        AddFavourite request = AddFavourite.create(buildUserInfoRequest(), address, name);
        return apiService.addFavourite(request);
    }

    public int saveAddresses(List<Favourite> places) {
        return database.replaceAll(places);
    }

    public Observable<TransactionsResponse> fetchTransactions(long paymentMethodId) {
        Transactions request = Transactions.create(buildUserInfoRequest(), paymentMethodId);
        return apiService.paymentMethodTransactions(request);
    }

    /**
     * Every profile write in this class goes through here, including those from fetchUserInfo and
     * refreshProfile.
     */
    public void setUser(Profile user) {
        preferences.saveUserProfile(user);
    }

    /**
     * Persists the locale without touching currentLocale, so a later applyStoredLocale can write
     * back an older in-memory value.
     */
    public void applyLocale(Locale locale) {
        preferences.setLocale(locale);
    }

    public void setSearchFilters(JsonObject json) {
        preferences.setSearchFilters(json);
    }

    public void setDestinationLocation(double lat, double lng) {
        preferences.setDestinationLocation(lat, lng);
    }

    public void setValidationRequired(Boolean validationRequired) {
        // Subject and preference are updated together so the state survives a restart:
        // initValidationRequired reads the same preference back. The subject carries "validation
        // required", the preference "validated".
        validationRequiredSubject.onNext(validationRequired);
        // A null validationRequired has already reached the subject by this point. Unboxing it
        // here then throws NullPointerException, and the stored flag keeps its old value.
        preferences.setEmailValidated(!validationRequired);
    }

    public Observable<LoginResponse> login(String phone, String password, String deviceUuid) {
        Login request = Login.create(phone, password, deviceUuid);
        return apiService.login(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public void setActiveOrder(OrderPrice order) {
        preferences.setOrderPrice(order);
    }

    public void setRememberMe(UserSession session) {
        preferences.setRememberMe(session);
    }

    public Observable<SimpleResponseData> requestEmailChange(UpdateUsername request) {
        return apiService.updateEmail(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<SimpleResponseData> resendValidationEmail(Username username) {
        // Only the email of the given Username is sent, and unlike requestEmailChange no retry is
        // attached.
        return apiService.updateEmail(UpdateUsername.create(username.getEmail()));
    }

    public Observable<SimpleResponseData> cancelUsernameChange(String username) {
        return apiService.cancelUsernameChange(CancelUsername.create(username))
                .retryWhen(DataManager.retryWithBackoff(3));
    }

    public Observable<SimpleActionResponse> changePassword(ChangePassword request) {
        return apiService.changePassword(request);
    }

    public Observable<SimpleActionResponse> cancelInvoiceRequest() {
        EmptyBody body = EmptyBody.create();
        return apiService.cancelRequestInvoice(body);
    }

    public Observable<ResponseUserSettings> saveUserSettings(UserSettings request) {
        return apiService.settings(request)
                .retryWhen(DataManager.retryWithBackoff(3));
    }
}
