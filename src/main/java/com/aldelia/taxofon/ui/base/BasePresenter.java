/*
 * A view is attached with attachView and cleared with detachView. Subscriptions added between the
 * two are held in one CompositeSubscription and all end together at detach.
 */
package com.aldelia.taxofon.ui.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the subscriptions made for it. Presenters outlive their activity
 * (the component caches them), so detachView ends the subscriptions and leaves addSubscription
 * usable for the next attach.
 */
public class BasePresenter<V extends MvpView> {

    private V view;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V mvpView) {
        view = mvpView;
    }

    public void detachView() {
        view = null;
        subscriptions.unsubscribe();
        // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so a
        // new one is needed for subscriptions made after detach.
        subscriptions = new CompositeSubscription();
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
