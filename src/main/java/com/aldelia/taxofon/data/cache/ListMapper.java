/*
 * Identity function that returns a list of favourites unchanged. FavouriteStore passes its single
 * INSTANCE to flatMapIterable so that each list is emitted as separate elements.
 */
package com.aldelia.taxofon.data.cache;

import com.aldelia.taxofon.data.model.Favourite;

import java.util.List;

import rx.functions.Func1;

public final class ListMapper implements Func1<List<Favourite>, List<Favourite>> {

    public static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {

    }

    @Override
    public List<Favourite> call(List<Favourite> data) {
        return data;
    }
}
