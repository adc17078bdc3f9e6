/*
 * Checks that FavouriteStore keeps favourites in a database opened through DatabaseHelper on the
 * Robolectric application: rows are inserted, read back by address or all at once, thinned to one
 * row per address, and replaced wholesale. Each test builds its own store and blocks on the
 * returned observables with toBlocking, so every assertion runs after the database work has
 * finished.
 */
package com.aldelia.taxofon.data.cache;

import com.aldelia.taxofon.data.model.Favourite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavouriteStoreTest {

    @Test
    public void writesReadsAndRemovesDuplicateFavourites() {
        // A new DatabaseHelper on the application context backs each store.
        FavouriteStore store = new FavouriteStore(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        store.insert(Favourite.create(0, "Home 1", 59.43, 24.75, 1000L, "Home", 11L)).toBlocking().single();
        // Same address and coordinates as the row above, differing only in the fifth argument
        // (2000 against 1000), the title and the server id, so this is the duplicate pair.
        store.insert(Favourite.create(0, "Home 1", 59.43, 24.75, 2000L, "Home again", 12L)).toBlocking().single();
        store.insert(Favourite.create(0, "Work 2", 59.44, 24.76, 3000L, "Work", 13L)).toBlocking().single();

        // All three rows are counted, so insert does not reject a second row for an address
        // already stored. first() takes one emission and, unlike single(), does not wait for the
        // stream to complete.
        assertEquals(3, store.findAll().toBlocking().first().size());
        Favourite work = store.findByAddress("Work 2").toBlocking().first();
        assertEquals("Work", work.getTitle());
        assertEquals(13L, work.getServerId());
        assertEquals(59.44, work.getLatitude(), 0);

        // Of the two rows for one address, the earlier goes and its server id is reported.
        List<Long> removed = store.removeDuplicates().toList().toBlocking().single();
        assertEquals(Collections.singletonList(11L), removed);
        List<Favourite> left = store.findAll().toBlocking().first();
        assertEquals(2, left.size());
        // The surviving "Home 1" row is the one inserted with 2000 and server id 12.
        assertEquals("Home again", store.findByAddress("Home 1").toBlocking().first().getTitle());
    }

    @Test
    public void removingDuplicatesOfTwoAddressesReportsTheServerIdsOfBoth() {
        FavouriteStore store = new FavouriteStore(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        store.insert(Favourite.create(0, "Home 1", 59.43, 24.75, 1000L, "Home", 11L)).toBlocking().single();
        store.insert(Favourite.create(0, "Home 1", 59.43, 24.75, 2000L, "Home again", 12L)).toBlocking().single();
        store.insert(Favourite.create(0, "Work 2", 59.44, 24.76, 3000L, "Work", 13L)).toBlocking().single();
        store.insert(Favourite.create(0, "Work 2", 59.44, 24.76, 4000L, "Work again", 14L)).toBlocking().single();

        // The earlier row of each address goes, and both removals are reported.
        List<Long> removed = store.removeDuplicates().toList().toBlocking().single();
        // assertEquals on lists also checks order, so ids come out in the order the addresses were
        // first inserted: 11 for "Home 1", then 13 for "Work 2".
        assertEquals(Arrays.asList(11L, 13L), removed);
        assertEquals(2, store.findAll().toBlocking().first().size());
        assertEquals("Work again", store.findByAddress("Work 2").toBlocking().first().getTitle());
    }

    @Test
    public void replacingAllLeavesOnlyTheNewFavourites() {
        FavouriteStore store = new FavouriteStore(new DatabaseHelper(RuntimeEnvironment.getApplication()));
        store.insert(Favourite.create(0, "Home 1", 59.43, 24.75, 1000L, "Home", 11L)).toBlocking().single();

        // replaceAll returns an int directly rather than an observable, here 1 for the single new
        // favourite; the row inserted before is gone afterwards.
        assertEquals(1, store.replaceAll(Collections.singletonList(Favourite.create(0, "Work 2", 59.44, 24.76, 3000L, "Work", 13L))));
        List<Favourite> left = store.findAll().toBlocking().first();
        assertEquals(1, left.size());
        assertEquals("Work", left.get(0).getTitle());
    }
}
