/*
 * Creates and migrates the app's SQLite database. On a fresh install it builds the card table and
 * the favourite table in one transaction. On an upgrade from version 1 to 2 it adds the title and
 * server_id columns to the favourite table.
 */
package com.aldelia.taxofon.data.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored and new versions.
     */
    public static final int DATABASE_VERSION = 2;

    public static final String DATABASE_NAME = "taxofon.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Both tables are created in one transaction, so if either statement fails, neither table
        // is left behind.
        database.beginTransaction();
        try {
            database.execSQL("CREATE TABLE card (id INTEGER PRIMARY KEY AUTOINCREMENT, card_name TEXT, card_exp_month INTEGER, card_exp_year INTEGER, card_type TEXT, server_id INTEGER, card_logo TEXT, card_number TEXT NOT NULL);");
            database.execSQL(FavouriteTable.createTableSql);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact step from 1 to 2 is migrated; any other pair of versions leaves the
        // schema unchanged.
        if (newVersion == 2 && oldVersion == 1) {
            db.beginTransaction();
            try {
                db.execSQL(FavouriteTable.addTitleColumnSql);
                db.execSQL(FavouriteTable.addServerIdColumnSql);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
