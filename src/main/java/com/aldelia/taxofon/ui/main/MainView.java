package com.aldelia.taxofon.ui.main;

import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.data.model.SearchFilter;
import com.aldelia.taxofon.data.model.socket.SocketData;
import com.aldelia.taxofon.ui.base.MvpView;

import java.util.List;

/**
 * MainPresenter calls these on the main thread, after observeOn(AndroidSchedulers.mainThread()).
 */
public interface MainView extends MvpView {

    void showWelcomeScreen();

    /**
     * Boxed Boolean, because it receives each value emitted by the logged-in subject.
     */
    void showInternetConnection(Boolean loggedIn);

    void showError(Throwable e);

    /**
     * The two flags come from the same filters response as the list.
     */
    void showSearchFilters(List<SearchFilter> searchFilters, boolean destinationIsMandatory, boolean fixedPriceIsAvailable);

    void showFavourites(List<Favourite> favourites);

    void showOfferedTaxi(SocketData taxiInfo);

    void showAcceptedTaxi(SocketData taxiInfo);

    void showTaxiTakenByClient(SocketData taxiInfo);

    void showEmptyFavourites();

    void showFavouritesError(Throwable throwable);

    void showOutdatedApp();

    void showNoInternet();

    void showCustomerNotRegistered();

    void showNoSession();

    void showUnpaidOrder();

    void showBlacklisted();

    void hideProgress();

    void showProgress();
}
