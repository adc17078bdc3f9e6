/*
 * Callbacks a favourites presenter uses to drive its screen: loading on and off, one added
 * favourite, a full list, the empty state and errors.
 */
package com.aldelia.taxofon.ui.favourites;

import com.aldelia.taxofon.data.model.Favourite;
import com.aldelia.taxofon.ui.base.MvpView;

import java.util.List;

public interface FavouritesView extends MvpView {

    void showLoading();

    void hideLoading();

    void addFavourite(Favourite favourite);

    void showError(Throwable throwable);

    void showFavourites(List<Favourite> favourites);

    void showEmptyState();
}
