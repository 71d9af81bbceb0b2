/*
 * Looks up and classifies guide objects. find only recognizes the type event: it checks the event
 * table for the serial and wraps a hit as an Event, and any other type gives null. asLocatable and
 * isSortedByName only inspect an object the caller already has.
 */
package com.xomodigital.azimov.util;

import com.xomodigital.azimov.data.DataObject;
import com.xomodigital.azimov.data.DataProvider;
import com.xomodigital.azimov.data.Event;

public final class DataObjects {

    private DataObjects() {
    }

    /** The object of the guide with that type and serial, or null when there is none. */
    public static DataObject find(String type, long serial) {
        boolean exists = "event".equals(type) && DataProvider.getDatabase().queryString(
                new SqlQuery().append("SELECT 1 FROM event WHERE serial = ?", serial)) != null;
        return exists ? new Event(serial) : null;
    }

    /** The object as one with a venue, or null when it has no place. */
    public static Event asLocatable(DataObject object) {
        return object instanceof Event ? (Event) object : null;
    }

    public static boolean isSortedByName(DataObject object) {
        // Only the exact text 1 counts as sorted.
        return "1".equals(object.getAttribute("sort_by_name"));
    }
}
