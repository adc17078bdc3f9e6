/*
 * Runs the main screen's logic. Each public method starts an RxJava pipeline on DataManager that
 * does its work on the io scheduler and observes results on the Android main thread, where they
 * become MainView calls. The first-sync flag held by DataManager is shared state. checkSession,
 * loadSearchFilters and AddFavouriteSubscriber write it, and syncFavourites reads it to choose
 * between pushing local favourites and pulling the server list. attachView must come before the
 * methods that call the view. Only loadFavourites checks isViewAttached before calling it.
 * checkSession, loadFavourites, loadSearchFilters and attachView register their pipelines through
 * addSubscription, while syncFavourites subscribes directly.
 */
package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.MutableOption;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.data.model.http.ErrorCode;
import com.aldelia.taxofon.data.model.http.response.ApiError;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ResponseDataGetFavourites;
import com.aldelia.taxofon.data.model.http.response.get_favourites.ServerFavourite;
import com.aldelia.taxofon.data.model.http.response.search_filters.ResponseData;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Package-visible so AddFavouriteSubscriber can write the first-sync flag through it.
     */
    final DataManager dataManager;
    /**
     * Reassigned from DataManager on every attachView and read only there, to subscribe the view.
     */
    private Subject<Boolean, Boolean> validationRequiredSubject;

    public MainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Checks the session and routes the first results. A live order opens its matching screen. A
     * failed status maps to a registration, outdated-app or generic error. A null payload means no
     * session.
     */
    public void checkSession() {
        Timber.d("checkin session");
        // The request and the doOnNext below run on the io scheduler. observeOn then moves the
        // Subscriber callbacks to the main thread, where the view may be touched.
        addSubscription(dataManager.checkSession()
                .subscribeOn(Schedulers.io())
                .doOnNext(socketData -> {
                    // Runs on the io thread before the main-thread hop, so the validation flag
                    // is refreshed before onNext sees the same data.
                    if (socketData != null && socketData.getStatus()) dataManager.refreshValidationRequired();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SocketData>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("checkSession onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the view gets no callback for them.
                        Timber.e(e, "checkSession onError");
                    }

                    @Override
                    public void onNext(SocketData socketData) {
                        Timber.d("checkSession onNext: %s", socketData);
                        if (socketData != null) {
                            // A true status only leads to navigation when the payload carries an
                            // order with a state.
                            if (socketData.getStatus()) {
                                if (socketData.getOrder() != null && socketData.getOrder().getState() != null) {
                                    // Any state other than OFFERED, ACCEPTED or CLIENT_TAKEN
                                    // matches no case, and no view method is called for it.
                                    switch (socketData.getOrder().getState()) {
                                        case OFFERED:
                                            getView().resumeTaxiSearch(socketData);
                                            break;
                                        case ACCEPTED:
                                            getView().onOrderAccepted(socketData);
                                            break;
                                        case CLIENT_TAKEN:
                                            getView().onActiveOrderRestored(socketData);
                                            break;
                                    }
                                }
                            } else {
                                // A false status is turned into an ApiError from the payload's
                                // code and message. The equals checks below assume getCode() is
                                // not null.
                                final ApiError apiError = ApiError.create(socketData.getCode(), socketData.getMessage());
                                // Both codes clear the first-sync flag before telling the view, so
                                // a later syncFavourites takes the fetch-from-server branch.
                                if (apiError.getCode().equals(ErrorCode.CUSTOMER_NOT_REGISTERED) ||
                                        apiError.getCode().equals(ErrorCode.INVALID_HASH)) {
                                    dataManager.setFirstSync(false);
                                    getView().onCustomerNotRegistered();
                                } else if (apiError.getCode().equals(ErrorCode.OUTDATED_APP)) {
                                    getView().showUpdateAppDialog();
                                } else {
                                    // Any other code is wrapped in an ApiException, so the dialog
                                    // receives a Throwable.
                                    getView().showErrorDialog(new ApiException(apiError));
                                }
                            }
                        } else {
                            getView().hideNoConnection();
                        }
                    }
                }));
    }

    public void loadFavourites() {
        // Reads the locally saved favourites and does not go to the server.
        addSubscription(dataManager.getSavedAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Favourite>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("loadFavourites onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "LoadFavourites onError");
                        // Both callbacks skip the view when it is detached, so a late result after
                        // detachView does nothing visible.
                        if (isViewAttached()) getView().showErrorToast(e);
                    }

                    @Override
                    public void onNext(List<Favourite> favourites) {
                        // Calling favourites.toArray() requires the stream to emit non-null lists.
                        Timber.d("loadFavourites onNext %s", Arrays.toString(favourites.toArray()));
                        if (isViewAttached()) {
                            // An empty list, for example size 0, calls toggleNoFavourites instead
                            // of showing the list.
                            if (favourites.size() > 0) {
                                getView().showFavourites(favourites);
                            } else {
                                getView().toggleNoFavourites();
                            }
                        }
                    }
                }));
    }

    /**
     * Clears the stored token to an empty string, not null, then clears the blacklist state and
     * closes the socket before returning to the welcome screen.
     */
    public void logout() {
        // The token is cleared before the socket is closed and the login screen opens.
        dataManager.setToken("");
        dataManager.clearBlacklistState();
        dataManager.disconnectSocket();
        getView().openLogin();
    }

    /**
     * The first-sync flag picks the direction. When it is set, it removes duplicate places,
     * deleting each removed one on the server, and uploads local favourites that have no server
     * id. When it is clear, it wipes local places and replaces them with the server list.
     */
    public void syncFavourites() {
        if (dataManager.isFirstSync()) {
            // Each server id emitted by removeDuplicatePlaces starts its own removeFavourite
            // request on the io scheduler. Errors in the outer or inner stream are only logged. No
            // scheduler is applied to the outer stream here.
            dataManager.removeDuplicatePlaces()
                    .subscribe(serverId -> dataManager.removeFavourite(serverId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> Timber.d("RemoveFavourite %s", result.toString()),
                                    throwable2 -> Timber.e(throwable2, "RemoveFavourite")), throwable1 -> Timber.e(throwable1, "DeleteDuplicate"));
            // take(1) reads a single snapshot of the saved list, so the upload loop runs once even
            // if the source keeps emitting.
            dataManager.getSavedAddresses()
                    .take(1)
                    .subscribe(favouritesList -> {
                        // The flag is cleared before any upload starts. AddFavouriteSubscriber
                        // sets it again on an error or a false status, so one failed upload is
                        // enough to make the next sync take this branch again.
                        dataManager.setFirstSync(false);
                        for (Favourite favourite : favouritesList) {
                            // A server id below 1, such as 0, marks a favourite the server has not
                            // stored yet. Ids of 1 and above are skipped.
                            if (favourite.getServerId() < 1) {
                                // Only the address text and coordinates of the favourite go into
                                // the request. Each upload gets its own AddFavouriteSubscriber.
                                dataManager.addFavourite(Address2.of(favourite.getAddress(), favourite.getLatitude(), favourite.getLongitude()), "")
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new AddFavouriteSubscriber(this));
                            }
                        }
                    });
        } else {
            // Local places are cleared before the fetch is made, and onError does not restore
            // them.
            dataManager.clearPlaces();
            dataManager.fetchFavourites()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseDataGetFavourites>() {
                        @Override
                        public void onCompleted() {
                            Timber.d("getRemoteFavourites onComplete");
                            // Runs only after a completed fetch. An error leaves the flag
                            // untouched.
                            dataManager.setFirstSync(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "getRemoteFavourites onError");
                        }

                        @Override
                        public void onNext(ResponseDataGetFavourites response) {
                            Timber.d("getRemoteFavourites onNext %s", response);
                            if (response.getStatus()) {
                                // A successful status with a null or empty list saves nothing, so
                                // the cleared store stays empty.
                                if (response.getFavourites() != null && response.getFavourites().size() > 0) {
                                    List<Favourite> list = new ArrayList<>();
                                    for (ServerFavourite favourite : response.getFavourites()) {
                                        // Each ServerFavourite is converted into a local
                                        // Favourite, and the whole list is saved in one call.
                                        list.add(Favourite.createFromResponse(favourite));
                                    }
                                    dataManager.saveAddresses(list);
                                }
                            } else {
                                ApiError.create(response.getErrorCode(), response.getErrorMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Binds the view instance passed in, so validation-required emissions go to that instance.
     */
    @Override
    public void attachView(MainView mvpView) {
        Timber.d("AttachView");
        super.attachView(mvpView);
        // Each attach adds another subscription to the subject through addSubscription.
        validationRequiredSubject = dataManager.getValidationRequiredSubject();
        addSubscription(validationRequiredSubject.subscribe(mvpView::setPaymentWarning));
    }

    @Override
    public void detachView() {
        Timber.d("DetachView");
        super.detachView();
    }

    public void loadSearchFilters(Address2 address2, String destinationHash) {
        // The dialog opens before the request is made. Both onNext and onError hide it, but
        // onCompleted does not.
        getView().showConfirmingDialog();
        addSubscription(dataManager.fetchSearchFilters(address2, destinationHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseData>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("search filters onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "search filters onError");
                        getView().hideConfirmingDialog();
                        // An IOException, such as a failed connection, shows the connection error.
                        // Any other Throwable goes to the generic error dialog.
                        if (e instanceof IOException) {
                            getView().showConnectionError();
                        } else {
                            getView().showErrorDialog(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseData response) {
                        Timber.d("search filters onNext: %s", response);
                        getView().hideConfirmingDialog();
                        if (response.getStatus()) {
                            // Response models are copied into app-side SearchFilter and
                            // MutableOption objects. A null filter list gives an empty list, which
                            // is still passed to the view.
                            ArrayList<SearchFilter> searchFilterList = new ArrayList<>();
                            if (response.getFilters() != null) {
                                for (com.aldelia.taxofon.data.model.http.response.search_filters.SearchFilter searchFilterResp : response.getFilters()) {
                                    // options stays null rather than empty when the response has
                                    // none, so SearchFilter can receive a null option list.
                                    ArrayList<MutableOption> options = null;
                                    if (searchFilterResp.getOptions() != null) {
                                        options = new ArrayList<>();
                                        for (com.aldelia.taxofon.data.model.http.response.search_filters.Option optionResp : searchFilterResp.getOptions()) {
                                            // Each option keeps its server-given selected and
                                            // disabled state, along with the reason it is
                                            // disabled.
                                            options.add(new MutableOption(optionResp.getTitle(), optionResp.getValue(), optionResp.getIconUrl(),
                                                    optionResp.getSelected(), optionResp.getDisabled(), optionResp.getDisabledReason()));
                                        }
                                    }
                                    searchFilterList.add(new SearchFilter(searchFilterResp.getId(), searchFilterResp.getTitle(), searchFilterResp.getRequired(),
                                            searchFilterResp.getSelected(), searchFilterResp.getMultiple(), searchFilterResp.getType(),
                                            searchFilterResp.getAlwaysVisible(), options));
                                }
                            }
                            // The two flags from the response are passed through as they are, next
                            // to the converted filters.
                            getView().onSearchFiltersLoaded(searchFilterList, response.getDestinationIsMandatory(), response.getFixedPriceIsAvailable());
                        } else {
                            // The switch below needs a non-null code, because switching on a null
                            // enum throws NullPointerException.
                            final ApiError apiError = ApiError.create(response.getCode(), response.getMessage());
                            // INVALID_HASH and CUSTOMER_NOT_REGISTERED get the same handling as in
                            // checkSession: the first-sync flag is cleared and registration is
                            // requested.
                            switch (apiError.getCode()) {
                                case INVALID_HASH:
                                case CUSTOMER_NOT_REGISTERED:
                                    dataManager.setFirstSync(false);
                                    getView().onCustomerNotRegistered();
                                    break;

                                case BLACKLISTED:
                                    // The blacklisted flag is set first and the server message is then
                                    // stored as the blacklisted message.
                                    dataManager.markBlacklisted();
                                    dataManager.setBlacklistedMessage(apiError.getMessage());
                                    getView().showBlacklisted();
                                    break;

                                case UNPAID_ORDER:
                                    // Unlike BLACKLISTED, the blacklisted flag is left alone. Only the
                                    // unpaid-bill flag and the stored blacklisted message change.
                                    dataManager.setHasUnpaidBill(true);
                                    dataManager.setBlacklistedMessage(apiError.getMessage());
                                    getView().showGenericError();
                                    break;

                                // Any other code, including OUTDATED_APP, shows the error dialog
                                // wrapped in an ApiException.
                                default:
                                    getView().showErrorDialog(new ApiException(apiError));
                                    break;
                            }
                        }
                    }
                }));
    }
}
