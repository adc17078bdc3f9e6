package com.aldelia.taxofon.data.cache;

import android.database.Cursor;

import c.d.b.a_2;
import c.d.b.e_2;

import com.aldelia.taxofon.data.model.Favourite;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import l.n.b_2;

import rx.schedulers.Schedulers;

public class FavouriteStore {

    private final a_2 database;

    public FavouriteStore(DatabaseHelper dbHelper) {
        database = new e_2.c_2().a().a(dbHelper, Schedulers.immediate());
    }

    /**
     * The address is bound through "?" rather than concatenated into the SQL. Only the table name
     * is built into the string.
     */
    public l.e_2<Favourite> findByAddress(String address) {
        return database.a(FavouriteTable.tableName,
                "SELECT * FROM " + FavouriteTable.tableName + " WHERE " + "address = ?", address)
                .a((l.n.o<Cursor, Favourite>) FavouriteTable::fromCursor, null);
    }

    public l.e_2<List<Favourite>> findAll() {
        return database.a(FavouriteTable.tableName, "SELECT * FROM " + FavouriteTable.tableName).k(
                FavouriteTable::fromCursor);
    }

    public l.e_2<Favourite> insert(Favourite favourite) {
        // Work is skipped entirely when the subscriber has already unsubscribed by the time this
        // runs.
        return l.e_2.a((l.e_2.a_2<Favourite>) subscriber -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            final a_2.g_2 transaction = database.c();
            try {
                final long id = database.a(FavouriteTable.tableName, FavouriteTable.toContentValues(favourite),
                        5);// 5 = SQLiteDatabase.CONFLICT_REPLACE
                // The favourite is emitted only when the returned id is positive. Completion is
                // signalled either way.
                if (id > 0) {
                    subscriber.a(favourite);
                }
                transaction.o();
                subscriber.a();
            } finally {
                // q() sits in finally, so it runs on every path, including when the write throws.
                transaction.q();
            }
        });
    }

    public l.e_2<Favourite> updateByServerId(Favourite favourite) {
        return l.e_2.a((l.e_2.a_2<Favourite>) subscriber -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            final a_2.g_2 transaction = database.c();
            try {
                // Rows are matched by server_id, bound as its decimal string.
                final long id = database.a(FavouriteTable.tableName, FavouriteTable.toContentValues(favourite),
                        0,
                        "server_id = ?",
                        String.valueOf(favourite.getServerId()));
                if (id > 0) {
                    subscriber.a(favourite);
                }
                transaction.o();
                subscriber.a();
            } finally {
                transaction.q();
            }
        });
    }

    public int replaceAll(List<Favourite> favourites) {
        // AtomicInteger gives the lambda below a mutable, effectively final counter.
        final AtomicInteger counter = new AtomicInteger();

        // Counts the rows returned by this query before the writes below. That count is the
        // method's return value.
        database.a(FavouriteTable.tableName, "SELECT * FROM " + FavouriteTable.tableName)
                .b((b_2<e_2.e_3>) favourite -> {
                    counter.getAndIncrement();
                });

        final a_2.g_2 transaction = database.c();
        try {
            for (Favourite record : favourites) {
                database.a(FavouriteTable.tableName, FavouriteTable.toContentValues(record));
            }
            transaction.o();
        } finally {
            transaction.q();
        }
        return counter.get();
    }

    public l.e_2<Long> removeDuplicates() {
        return l.e_2.a((l.e_2.a_2<Long>) subscriber -> {
            // GROUP BY address with HAVING c > 1 picks only addresses that occur more than once.
            // Each such address is then re-queried for all of its rows.
            database.a(FavouriteTable.tableName, "SELECT *, COUNT(*) c FROM " + FavouriteTable.tableName + " GROUP BY address " +
                    " HAVING c > 1").k(FavouriteTable::fromCursor)
                    .e(ListMapper.INSTANCE)
                    .d(l -> database.a(FavouriteTable.tableName, "SELECT * FROM " + FavouriteTable.tableName + " WHERE " +
                            "address = ?", l.getAddress()).k(FavouriteTable::fromCursor))
                    .b((b_2<List<Favourite>>) duplicates -> {
                        final a_2.g_2 transaction = database.c();
                        try {
                            // Keeps the last row of each address and deletes the others
                            for (int i = 0; i < duplicates.size() && i != duplicates.size() - 1; i++) {
                                // The server id of each removed row is emitted. With three rows
                                // for one address, indexes 0 and 1 are emitted and removed, and
                                // index 2 stays.
                                subscriber.a(duplicates.get(i).getServerId());
                                database.b(FavouriteTable.tableName, "id = ? ",
                                        String.valueOf(duplicates.get(i).getFavouriteId()));
                            }
                            transaction.o();
                        } finally {
                            transaction.q();
                            // Completion is signalled in finally, so it is sent even if a delete
                            // throws.
                            subscriber.a();
                        }
                    });
        });
    }

    public void clear() {
        final a_2.g_2 transaction = database.c();
        try {
            database.b(FavouriteTable.tableName, null);
            transaction.o();
        } finally {
            transaction.q();
        }
    }

    // Deletes the rows with the given address and emits whether any were removed
    public l.e_2<Boolean> existsByAddress(String address) {
        return l.e_2.a((l.e_2.a_2<Boolean>) subscriber -> {
            if (subscriber.isUnsubscribed()) {
                return;
            }
            final a_2.g_2 transaction = database.c();
            try {
                boolean result = database.b(FavouriteTable.tableName, "address = ? ",
                        address) > 0;
                // The result is emitted before o() and before completion.
                subscriber.a(result);
                transaction.o();
                subscriber.a();
            } finally {
                transaction.q();
            }
        });
    }
}
