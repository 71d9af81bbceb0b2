/*
 * Looks up a venue's map region by the venue's serial.
 */
package com.xomodigital.azimov.data;

import com.xomodigital.azimov.util.SqlQuery;

public final class Venue {

    private Venue() {
    }

    /** The map region of the venue, or null when it has none. */
    public static Long getMapRegionSerial(long venueSerial) {
        // Reads map_region as text and parses it, so a stored 5 gives 5L.
        String region = DataProvider.getDatabase().queryString(new SqlQuery().append(
                "SELECT map_region FROM venue WHERE serial = ?", venueSerial));
        return region != null ? Long.valueOf(region) : null;
    }
}
