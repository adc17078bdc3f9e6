/*
 * Declares the callbacks MainPresenter uses to drive the main screen: navigation after a session
 * check, favourites display, search-filter results, and error, loading and dialog states.
 * MainPresenter calls these methods on the main thread.
 */
package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.ui.base.MvpView;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public interface MainView extends MvpView {

    void openLogin();

    /**
     * Boxed Boolean, because it receives each value emitted by the validation-required subject.
     */
    void setPaymentWarning(Boolean validationRequired);

    void showErrorDialog(Throwable e);

    /**
     * searchFilters may be empty but is never null here. Options inside a filter may be null when
     * the server sends none.
     */
    void onSearchFiltersLoaded(List<SearchFilter> searchFilters, boolean destinationIsMandatory, boolean fixedPriceIsAvailable);

    void showFavourites(List<Favourite> favourites);

    /**
     * These three are chosen in checkSession by the order state OFFERED, ACCEPTED or CLIENT_TAKEN,
     * and each gets the whole session payload.
     */
    void resumeTaxiSearch(SocketData taxiInfo);

    void onOrderAccepted(SocketData taxiInfo);

    void onActiveOrderRestored(SocketData taxiInfo);

    void toggleNoFavourites();

    void showErrorToast(Throwable throwable);

    void showUpdateAppDialog();

    void showConnectionError();

    void onCustomerNotRegistered();

    void hideNoConnection();

    void showGenericError();

    /**
     * Returns the Snackbar it shows. MainPresenter does not use the returned value.
     */
    Snackbar showBlacklisted();

    void hideConfirmingDialog();

    void showConfirmingDialog();

    void showLoading();

    void hideLoading();
}
