package com.aldelia.taxofon.ui.favourites;

import com.aldelia.taxofon.data.DataManager;
import com.aldelia.taxofon.data.error.ApiException;
import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.socket.Address2;
import com.aldelia.taxofon.ui.base.BasePresenter;

import java.util.Arrays;
import java.util.List;

import l.Observable;
import l.Subscription;
import l.k_2;

import m.a.a_2;

import l.m.b.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * Presenter for the favourites screen. Every method except deleteFavourite calls getView() at
 * once, so a view must be attached before they are called.
 */
public class FavouritesPresenter extends BasePresenter<FavouritesView> {
    private Subscription saveSubscription;
    private Subscription loadSubscription;
    private DataManager dataManager;

    public FavouritesPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(FavouritesView mvpView) {
        a_2.a("attachView");
        super.attachView(mvpView);
    }

    /**
     * Saves a favourite only if getPlace returns null for its address. Otherwise the chain fails
     * with "Favourite already saved" before any server call is made.
     */
    public void saveFavourite(final Favourite favourite) {
        // The address, latitude and longitude sent to the server are taken from the favourite as
        // passed in.
        final Address2 address = Address2.of(favourite.getAddress(), favourite.getLatitude(), favourite.getLongitude());
        getView().showLoading();
        dataManager.getPlace(favourite.getAddress())
                .flatMap(favourite1 -> {
                    if (favourite1 == null) {
                        return dataManager.addFavourite(address, favourite.getTitle())
                                .flatMap(favouriteResponse -> {
                                    // Only a server response with a true status is stored locally.
                                    // The stored copy carries the server-assigned favourite id,
                                    // which deleteFavourite later looks up by.
                                    if (favouriteResponse.getStatus()) {
                                        return dataManager.saveAddress(Favourite.copyWithServerId(favourite, favouriteResponse.getFavouriteId()));
                                    }
                                    // A false status ends the chain here, and the error handler
                                    // hides loading and shows this exception.
                                    return Observable.b(new IllegalStateException("Error saving favourite on server"));
                                });
                    }
                    return Observable.b(new IllegalStateException("Favourite already saved"));

                })
                .b(1)
                .b(Schedulers.io())
                .a(AndroidSchedulers.b())
                .a(saved -> {
                            // The view gets the favourite as passed in, not the stored copy with
                            // the server id.
                            getView().hideLoading();
                            getView().addFavourite(favourite);
                        },
                        throwable -> {
                            getView().hideLoading();
                            getView().showError(throwable);
                        });

    }

    /**
     * Fetches all favourites and hands them to the view as one list. A false status becomes an
     * ApiException with the server's error code and message, and each item is converted with
     * toFavourite().
     */
    public void loadFavourites() {
        getView().showLoading();

        addSubscription(dataManager.fetchFavourites()
                .b(Schedulers.io())
                .d(fetchResponse -> {
                    if (fetchResponse.getStatus()) {
                        return Observable.a(fetchResponse.getFavourites());
                    } else {
                        return Observable.b(new ApiException(fetchResponse.getErrorCode(), fetchResponse.getErrorMessage()));
                    }
                })
                .f(favouriteData -> favouriteData.toFavourite())
                .j()
                .a(AndroidSchedulers.b())
                .a(
                        new k_2<List<Favourite>>() {
                            @Override
                            public void a() {
                                a_2.a("loadFavourites onCompleted");
                            }

                            @Override
                            public void a(Throwable e) {
                                a_2.a(e, "LoadFavourites onError");
                                FavouritesPresenter.this.getView().showError(e);
                            }

                            @Override
                            public void a(List<Favourite> t) {
                                FavouritesPresenter.this.getView().hideLoading();
                                a_2.a("loadFavourites onNext %s", Arrays.toString(t.toArray()));
                                // An empty list shows the empty state instead of an empty list.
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
     * after both succeed, so a failure at either step leaves it untouched.
     */
    public void updateFavourite(final Favourite favourite) {
        a_2.a("updateFavourite favourite: %s", favourite);
        getView().showLoading();
        dataManager.updateProfileAddress(favourite)
                .b(Schedulers.io())
                .d(profileResponse -> dataManager.fetchFavourites())
                .d(fetchResponse -> {
                    if (fetchResponse.getStatus()) {
                        return Observable.a(fetchResponse.getFavourites());
                    } else {
                        return Observable.b(new ApiException(fetchResponse.getErrorCode(), fetchResponse.getErrorMessage()));
                    }
                })
                .f(favouriteData -> favouriteData.toFavourite())
                .j()
                .a(AndroidSchedulers.b())
                .a(favourites -> {
                            getView().hideLoading();
                            dataManager.updateAddress(favourite);
                            getView().showFavourites(favourites);
                        },
                        throwable -> {
                            getView().hideLoading();
                            getView().showError(throwable);
                        });
    }

    @Override
    public void detachView() {
        a_2.a("detachView");
        super.detachView();
        if (saveSubscription != null) saveSubscription.unsubscribe();
        if (loadSubscription != null) loadSubscription.unsubscribe();
    }

    public void deleteFavourite(Favourite favourite) {
        dataManager.searchPlaces(favourite.getServerId())
                .d(response -> {
                    if (response.getStatus()) {
                        return Observable.c(favourite.getAddress());
                    }
                    return Observable.b(new Exception("server problem"));
                })
                .b(Schedulers.io())
                .a(AndroidSchedulers.b())
                .a(favourite1 -> {
                    a_2.a("deleteFavourites onNext %s", favourite1);
                    dataManager.searchPlaces(favourite1).h();
                }, throwable -> a_2.a(throwable, "deleteFavourites onError"));

    }
}
