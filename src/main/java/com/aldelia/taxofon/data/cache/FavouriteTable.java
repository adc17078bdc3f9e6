/*
 * Holds the favourite table's name, the SQL that creates and migrates it, and the mapping between
 * a Favourite and a row. toContentValues supplies values for inserts and updates in FavouriteStore
 * and leaves out id, so SQLite assigns it. fromCursor reads a row back, including that id.
 */
package com.aldelia.taxofon.data.cache;

import android.content.ContentValues;
import android.database.Cursor;

import com.aldelia.taxofon.data.model.Favourite;

public abstract class FavouriteTable {

    public static String tableName = "favourite";

    /**
     * This statement already includes title and server_id, so a fresh install needs neither ALTER
     * below; they run only in the upgrade from version 1.
     */
    public static String createTableSql = "CREATE TABLE " + tableName + " ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "address TEXT NOT NULL, "
            + "latitude DOUBLE, "
            + "longitude DOUBLE, "
            + "server_id BIGINT, "
            + "created_at BIGINT, "
            + "title TEXT);";

    public static String addTitleColumnSql = "ALTER TABLE " + tableName
            + " ADD COLUMN title TEXT;";
    public static String addServerIdColumnSql = "ALTER TABLE " + tableName
            + " ADD COLUMN server_id BIGINT;";

    public static ContentValues toContentValues(Favourite model) {
        final ContentValues values = new ContentValues();
        values.put("address", model.getAddress());
        values.put("latitude", model.getLatitude());
        values.put("longitude", model.getLongitude());
        values.put("created_at", model.getCreatedAt());
        values.put("server_id", model.getServerId());
        values.put("title", model.getTitle());
        return values;
    }

    /**
     * Every column is looked up by name, so the query must select all of them, or
     * getColumnIndexOrThrow throws IllegalArgumentException. A NULL numeric column reads as 0, so
     * a row migrated before server_id was filled gives server id 0.
     */
    public static Favourite fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        final String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
        final double latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
        final double longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
        final long createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"));
        final long serverId = cursor.getLong(cursor.getColumnIndexOrThrow("server_id"));
        final String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));

        // Favourite.create takes title before serverId, which is not the order the columns are
        // read above.
        return Favourite.create(id, address, latitude, longitude, createdAt, title, serverId);
    }
}
