/*
 * Drives the favourites screen. The methods that use the view show loading on the attached
 * FavouritesView, run a DataManager chain on the io scheduler, and return to the Android main
 * thread to hide loading and show either data or the error. Saving first checks the local place
 * store, then adds on the server and stores a copy carrying the server id. Updating pushes to the
 * server and then refetches the whole list, and deleting removes on the server and then from the
 * place store. The view is reached through getView(), so attachView comes before these calls and
 * detachView after them.
 */
package com.aldelia.taxofon.ui.favourites;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FavouritesPresenter extends BasePresenter<FavouritesView> {
    /**
     * Last chain started by saveFavourite; detachView unsubscribes it.
     */
    private Subscription saveSubscription;
    /**
     * Last chain started by updateFavourite, despite the name; loadFavourites hands its chain to
     * addSubscription instead.
     */
    private Subscription loadSubscription;
    private DataManager dataManager;

    public FavouritesPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(FavouritesView mvpView) {
        Timber.d("attachView");
        super.attachView(mvpView);
    }

    public void saveFavourite(final Favourite favourite) {
        // Built before the chain so the server request carries both the address text and the
        // coordinates of the favourite.
        final Address2 address = Address2.of(favourite.getAddress(), favourite.getLatitude(), favourite.getLongitude());
        getView().showLoading();
        // The address is looked up in the local place store first. Any non-null stored place fails
        // the chain with "Favourite already saved", so a duplicate never reaches the server.
        // take(1) ends the chain after its first item, so the view gets addFavourite at most once.
        saveSubscription = dataManager.getPlace(favourite.getAddress())
                .flatMap(storedPlace -> {
                    if (storedPlace == null) {
                        return dataManager.addFavourite(address, favourite.getTitle())
                                .flatMap(favouriteResponse -> {
                                    // A false status becomes an error. On true, the favourite is
                                    // copied with the returned server id, and saveAddress stores
                                    // that copy.
                                    if (favouriteResponse.status()) {
                                        return dataManager.saveAddress(Favourite.copyWithServerId(favourite, favouriteResponse.favouriteId()));
                                    }
                                    return Observable.error(new IllegalStateException("Error saving favourite on server"));
                                });
                    }
                    return Observable.error(new IllegalStateException("Favourite already saved"));

                })
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                            // The view gets the stored copy, with the server id.
                            getView().hideLoading();
                            getView().addFavourite(saved);
                        },
                        throwable -> {
                            // The duplicate case, a false server status and any DataManager
                            // failure all arrive here.
                            getView().hideLoading();
                            getView().showError(throwable);
                        });

    }

    public void loadFavourites() {
        getView().showLoading();

        // toList collects the converted items into one list, emitted once when the stream
        // completes. An empty server list still yields one empty list, which onNext turns into the
        // empty state.
        addSubscription(dataManager.fetchFavourites()
                .subscribeOn(Schedulers.io())
                .flatMap(fetchResponse -> {
                    // A true status flattens the response into single items so that each one can
                    // be converted. A false status becomes an ApiException carrying the server's
                    // error code and message.
                    if (fetchResponse.getStatus()) {
                        return Observable.from(fetchResponse.getFavourites());
                    } else {
                        return Observable.error(new ApiException(fetchResponse.getErrorCode(), fetchResponse.getErrorMessage()));
                    }
                })
                .map(favouriteData -> favouriteData.convert())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<List<Favourite>>() {
                            @Override
                            public void onCompleted() {
                                Timber.d("loadFavourites onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e, "LoadFavourites onError");
                                FavouritesPresenter.this.getView().hideLoading();
                                FavouritesPresenter.this.getView().showError(e);
                            }

                            @Override
                            public void onNext(List<Favourite> t) {
                                FavouritesPresenter.this.getView().hideLoading();
                                Timber.d("loadFavourites onNext %s", Arrays.toString(t.toArray()));
                                // Example: three favourites go to showFavourites, while zero
                                // favourites show the empty state instead of an empty list.
                                if (t.size() > 0) {
                                    getView().showFavourites(t);
                                } else {
                                    FavouritesPresenter.this.getView().showEmptyState();
                                }
                            }
                        }));
    }

    /**
     * Updates the server first, then refetches the whole list. The local copy is updated only
     * after both succeed, so a failure at either step, a false status included, leaves it
     * untouched.
     */
    public void updateFavourite(final Favourite favourite) {
        Timber.d("updateFavourite favourite: %s", favourite);
        getView().showLoading();
        // A false update status skips the refetch. The update response supplies getCode and
        // getMessage, while the fetch response below uses getErrorCode and getErrorMessage.
        loadSubscription = dataManager.updateFavourite(favourite)
                .subscribeOn(Schedulers.io())
                .flatMap(updateResponse -> updateResponse.getStatus() ? dataManager.fetchFavourites()
                        : Observable.error(new ApiException(updateResponse.getCode(), updateResponse.getMessage())))
                .flatMap(fetchResponse -> {
                    if (fetchResponse.getStatus()) {
                        return Observable.from(fetchResponse.getFavourites());
                    } else {
                        return Observable.error(new ApiException(fetchResponse.getErrorCode(), fetchResponse.getErrorMessage()));
                    }
                })
                .map(favouriteData -> favouriteData.convert())
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favourites -> {
                            getView().hideLoading();
                            // The local address is rewritten from the favourite as passed in, not
                            // from the refetched item. This inner subscription is not stored, so
                            // detachView does not cancel it.
                            dataManager.updateAddress(favourite).subscribe();
                            getView().showFavourites(favourites);
                        },
                        throwable -> {
                            getView().hideLoading();
                            getView().showError(throwable);
                        });
    }

    @Override
    public void detachView() {
        Timber.d("detachView");
        super.detachView();
        // Each field stays null until its method first runs, hence the checks.
        if (saveSubscription != null) saveSubscription.unsubscribe();
        if (loadSubscription != null) loadSubscription.unsubscribe();
    }

    public void deleteFavourite(Favourite favourite) {
        // No loading or error is shown on the view; a false status or a failure is only logged. On
        // success the favourite's address string, the same value saveFavourite passes to getPlace,
        // goes to removePlace.
        dataManager.removeFavourite(favourite.getServerId())
                .flatMap(response -> {
                    if (response.getStatus()) {
                        return Observable.just(favourite.getAddress());
                    }
                    return Observable.error(new Exception("server problem"));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address -> {
                    Timber.d("deleteFavourites onNext %s", address);
                    dataManager.removePlace(address).subscribe();
                }, throwable -> Timber.e(throwable, "deleteFavourites onError"));

    }
}
