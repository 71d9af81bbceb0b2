/*
 * Identifies a guide object by type and serial, and reads or writes its rows in the attribute and
 * favorite tables, querying the database on every call with nothing cached.
 */
package com.xomodigital.azimov.data;

import com.xomodigital.azimov.util.SqlQuery;

/** An object of the guide, named by its type (its table) and serial. */
public class DataObject {

    private final String mObjectType;
    private final long mObjectId;

    public DataObject(String objectType, long objectId) {
        mObjectType = objectType;
        mObjectId = objectId;
    }

    public long getObjectId() {
        return mObjectId;
    }

    public String getObjectType() {
        return mObjectType;
    }

    /** The value of the named attribute, or null when the object has none. */
    public String getAttribute(String name) {
        return DataProvider.getDatabase().queryString(new SqlQuery().append(
                "SELECT value FROM attribute WHERE object_type = ? AND object_serial = ? AND name = ?",
                mObjectType, mObjectId, name));
    }

    /**
     * True when a favorite row exists, since SELECT 1 gives a non-null value only then.
     */
    public boolean isFavorite() {
        return DataProvider.getDatabase().queryString(new SqlQuery().append(
                "SELECT 1 FROM favorite WHERE object_type = ? AND object_serial = ?", mObjectType, mObjectId)) != null;
    }

    public void setFavorite(boolean favorite) {
        // Inserts for true and deletes for false, both keyed by type and serial, such as event and
        // 7.
        DataProvider.getDatabase().execute(new SqlQuery().append(favorite
                ? "INSERT INTO favorite (object_type, object_serial) VALUES (?, ?)"
                : "DELETE FROM favorite WHERE object_type = ? AND object_serial = ?", mObjectType, mObjectId));
    }
}
