/*
 * An event row whose getters query the event table by serial on each call; COLUMNS aliases the
 * serial as _id and the entity name as entity_name for adapter queries.
 */
package com.xomodigital.azimov.data;

import com.xomodigital.azimov.util.Columns;
import com.xomodigital.azimov.util.SqlQuery;

public class Event extends DataObject implements InterestTarget {

    /** The columns of an event row joined with its event_type and entity. */
    public static final Columns COLUMNS = new Columns("event.serial _id", "event.name",
            "event_type.details_display_type", "entity.name entity_name");

    public Event(long serial) {
        super("event", serial);
    }

    public boolean isFavoritable() {
        // Only the text 1 counts; 0 or a missing value gives false.
        return "1".equals(column("favoritable"));
    }

    /** The serial of the event's venue, or null when it has none. */
    public Long getVenueSerial() {
        String venue = column("venue");
        return venue != null ? Long.valueOf(venue) : null;
    }

    private String column(String column) {
        // Returns one column of this event's row as text, which getVenueSerial and isFavoritable
        // then parse.
        return DataProvider.getDatabase().queryString(new SqlQuery().append(
                "SELECT " + column + " FROM event WHERE serial = ?", getObjectId()));
    }
}
