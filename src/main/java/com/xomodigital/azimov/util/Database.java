/*
 * Wraps an SQLiteDatabase so that SqlQuery objects supply both the SQL text and its bound
 * arguments. query forces the cursor to run, and queryString reads a single value and closes its
 * cursor. The static helpers read nullable cursor values or check for a column through the shared
 * database.
 */
package com.xomodigital.azimov.util;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.xomodigital.azimov.data.DataProvider;

public class Database {

    private final SQLiteDatabase mDb;

    public Database(SQLiteDatabase db) {
        mDb = db;
    }

    /** Runs the query at once, so a failing one throws SQLException here. */
    public Cursor query(SqlQuery query) {
        Cursor cursor = mDb.rawQuery(query.toString(), query.getArgs());
        try {
            cursor.getCount();
        } catch (SQLException e) {
            // Closed before rethrowing, because the caller never receives this cursor and so
            // cannot close it.
            cursor.close();
            throw e;
        }
        return cursor;
    }

    public void execute(SqlQuery query) {
        mDb.execSQL(query.toString(), query.getArgs());
    }

    /** The first column of the first row, or null when there is no row. */
    public String queryString(SqlQuery query) {
        try (Cursor cursor = query(query)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public static String getString(Cursor cursor, int index, String defaultValue) {
        return cursor.isNull(index) ? defaultValue : cursor.getString(index);
    }

    /** Null for SQL NULL. */
    public static Integer getInt(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /** Null for SQL NULL. */
    public static Double getDouble(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    public static boolean hasColumn(String table, String column) {
        return DataProvider.getDatabase().queryString(new SqlQuery().append(
                "SELECT 1 FROM pragma_table_info(?) WHERE name = ?", table, column)) != null;
    }
}
