/*
 * Reads and writes favourite rows through an SqlBrite wrapper around DatabaseHelper, mapping rows
 * with FavouriteTable. Queries return observables that emit again when the favourite table changes
 * through this wrapper. Writes run inside BriteDatabase transactions. insert, updateByServerId,
 * deleteByAddress and removeDuplicates do their work only when subscribed to, while replaceAll and
 * clear run at once on the calling thread. The immediate scheduler delivers query results on the
 * thread that subscribes or triggers the change.
 */
package com.aldelia.taxofon.data.cache;

import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import com.aldelia.taxofon.data.model.Favourite;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public class FavouriteStore {

    private final BriteDatabase database;

    public FavouriteStore(DatabaseHelper dbHelper) {
        // Each store builds its own SqlBrite wrapper, so its queries are notified only of writes
        // made through this wrapper.
        database = new SqlBrite.Builder().build().wrapDatabaseHelper(dbHelper, Schedulers.immediate());
    }

    /**
     * Emits the matching row as a Favourite, or null when none matches, and emits again after each
     * table change; SqlBrite signals an error if more than one row has the address.
     */
    public Observable<Favourite> findByAddress(String address) {
        return database.createQuery(FavouriteTable.tableName,
                "SELECT * FROM " + FavouriteTable.tableName + " WHERE " + "address = ?", address)
                .mapToOneOrDefault((Func1<Cursor, Favourite>) FavouriteTable::fromCursor, null);
    }

    /**
     * Emits the whole table as a list, which is empty when there are no rows, and emits a new list
     * after every write through this store.
     */
    public Observable<List<Favourite>> findAll() {
        return database.createQuery(FavouriteTable.tableName, "SELECT * FROM " + FavouriteTable.tableName).mapToList(
                FavouriteTable::fromCursor);
    }

    /**
     * toContentValues sets no id and id is the only unique column, so each call adds a new row
     * even for an address already stored.
     */
    public Observable<Favourite> insert(Favourite favourite) {
        return Observable.create((Observable.OnSubscribe<Favourite>) subscriber -> {
            // An already unsubscribed subscriber gets nothing, and no write is made.
            if (subscriber.isUnsubscribed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = database.newTransaction();
            try {
                final long id = database.insert(FavouriteTable.tableName, FavouriteTable.toContentValues(favourite),
                        5);// 5 = SQLiteDatabase.CONFLICT_REPLACE
                // insert returns the new row id, or -1 on failure, so the favourite is emitted
                // only when a row was written; the emitted object is the one passed in, without
                // the new id.
                if (id > 0) {
                    subscriber.onNext(favourite);
                }
                // Completion is signalled even when nothing was emitted. Open queries are notified
                // only at transaction.end(), after the subscriber has completed.
                transaction.markSuccessful();
                subscriber.onCompleted();
            } finally {
                // end() sits in finally, so it runs on every path, including when the write throws.
                transaction.end();
            }
        });
    }

    /**
     * Rows are matched by server_id rather than local id, and every stored column is overwritten
     * with the favourite's values. If several rows share the server id, all of them are updated.
     * Conflict value 0 means no special conflict handling.
     */
    public Observable<Favourite> updateByServerId(Favourite favourite) {
        return Observable.create((Observable.OnSubscribe<Favourite>) subscriber -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = database.newTransaction();
            try {
                // For update the returned number is the count of rows changed, not a row id, so
                // the favourite is emitted only when at least one row matched.
                final long id = database.update(FavouriteTable.tableName, FavouriteTable.toContentValues(favourite),
                        0,
                        "server_id = ?",
                        String.valueOf(favourite.getServerId()));
                if (id > 0) {
                    subscriber.onNext(favourite);
                }
                transaction.markSuccessful();
                subscriber.onCompleted();
            } finally {
                transaction.end();
            }
        });
    }

    /**
     * Replaces the whole table with the given list and returns how many rows were stored before
     * the replacement, not how many were inserted. For example, with 3 rows stored and 2 given, it
     * returns 3 and the table then holds 2 rows; an empty list leaves the table empty.
     */
    public int replaceAll(List<Favourite> favourites) {
        final AtomicInteger counter = new AtomicInteger();

        // With the immediate scheduler the first query result arrives inside subscribe(), so
        // counter holds the old row count before the delete below; take(1) stops the later writes
        // from updating it.
        database.createQuery(FavouriteTable.tableName, "SELECT * FROM " + FavouriteTable.tableName)
                .mapToList(FavouriteTable::fromCursor)
                .take(1)
                .subscribe((Action1<List<Favourite>>) rows -> {
                    counter.set(rows.size());
                });

        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // The stored rows are replaced, not added to.
            database.delete(FavouriteTable.tableName, null);
            for (Favourite record : favourites) {
                // A plain insert without conflict handling; each record gets a fresh autoincrement
                // id.
                database.insert(FavouriteTable.tableName, FavouriteTable.toContentValues(record));
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return counter.get();
    }

    /**
     * Finds every address stored more than once, loads all rows for each such address, and deletes
     * all but one of them. The server id of each deleted row is emitted. Work starts on
     * subscription, and each address group is deleted in its own transaction.
     */
    public Observable<Long> removeDuplicates() {
        return Observable.create((Observable.OnSubscribe<Long>) subscriber -> {
            // GROUP BY with HAVING c > 1 gives one representative row per repeated address, and
            // only its address is used. ListMapper flattens the list into single favourites, and
            // take(1) on each query keeps the deletes from re-triggering the queries, so the chain
            // can complete.
            database.createQuery(FavouriteTable.tableName, "SELECT *, COUNT(*) c FROM " + FavouriteTable.tableName + " GROUP BY address " +
                    " HAVING c > 1").mapToList(FavouriteTable::fromCursor)
                    .take(1)
                    .flatMapIterable(ListMapper.INSTANCE)
                    .flatMap(l -> database.createQuery(FavouriteTable.tableName, "SELECT * FROM " + FavouriteTable.tableName + " WHERE " +
                            "address = ?", l.getAddress()).mapToList(FavouriteTable::fromCursor).take(1))
                    .subscribe((Action1<List<Favourite>>) duplicates -> {
                        final BriteDatabase.Transaction transaction = database.newTransaction();
                        try {
                            // Keeps the last row of each address and deletes the others
                            for (int i = 0; i < duplicates.size() && i != duplicates.size() - 1; i++) {
                                // For a group of three rows, i takes 0 and 1, so two server ids
                                // are emitted and two rows are deleted.
                                subscriber.onNext(duplicates.get(i).getServerId());
                                // Deleting by local id removes only that exact row, even if other
                                // rows share its server id.
                                database.delete(FavouriteTable.tableName, "id = ? ",
                                        String.valueOf(duplicates.get(i).getFavouriteId()));
                            }
                            transaction.markSuccessful();
                        } finally {
                            transaction.end();
                        }
                        // Completion is signalled once every address group has been handled; a
                        // failing delete is passed on as an error.
                    }, subscriber::onError, subscriber::onCompleted);
        });
    }

    public void clear() {
        // A null where clause matches every row; open queries are notified when the transaction
        // ends.
        final BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            database.delete(FavouriteTable.tableName, null);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    // Deletes the rows with the given address and emits whether any were removed
    public Observable<Boolean> deleteByAddress(String address) {
        // Runs only on subscription, like insert; an address with no rows still emits false and
        // completes.
        return Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            final BriteDatabase.Transaction transaction = database.newTransaction();
            try {
                boolean result = database.delete(FavouriteTable.tableName, "address = ? ",
                        address) > 0;
                // The result is emitted before markSuccessful() and before completion.
                subscriber.onNext(result);
                transaction.markSuccessful();
                subscriber.onCompleted();
            } finally {
                transaction.end();
            }
        });
    }
}
