/*
 * Applies the result of a single favourite upload started by MainPresenter.syncFavourites to the
 * shared first-sync flag.
 */
package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.model.http.response.add_favourite.ResponseDataAddFavourite;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Records the outcome of one favourite upload by setting the first-sync flag on the
 * presenter's DataManager.
 */
class AddFavouriteSubscriber extends Subscriber<ResponseDataAddFavourite> {
    final MainPresenter presenter;

    AddFavouriteSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        Timber.d("addFavourite onComplete");
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "addFavourite onError");
        // A failed request sets the flag, so the next syncFavourites takes the upload branch
        // again.
        presenter.dataManager.setFirstSync(true);
    }

    @Override
    public void onNext(ResponseDataAddFavourite response) {
        Timber.d("addFavourite onNext %s", response);
        // A true status clears the flag and a false status sets it. For example, status false
        // gives setFirstSync(true), and the favourite is retried on the next sync.
        presenter.dataManager.setFirstSync(!response.status());
    }
}
