package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.model.http.response.add_favourite.ResponseDataAddFavourite;

import rx.Subscriber;

import m.a.a_2;

/**
 * Records the outcome of one favourite upload by setting the location-enabled flag on the
 * presenter's DataManager.
 */
class AddFavouriteSubscriber extends Subscriber<ResponseDataAddFavourite> {
    final MainPresenter presenter;

    AddFavouriteSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        a_2.a("addFavourite onComplete");
    }

    @Override
    public void onError(Throwable e) {
        a_2.a(e, "addFavourite onError");
        presenter.dataManager.setLocationEnabled(true);
    }

    @Override
    public void onNext(ResponseDataAddFavourite response) {
        a_2.a("addFavourite onNext %s", response);
        // A false status sets the flag to true, the same result as a thrown error. A true status
        // sets it to false.
        presenter.dataManager.setLocationEnabled(!response.getStatus());
    }
}
