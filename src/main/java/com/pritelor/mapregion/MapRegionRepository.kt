/*
 * Loads one map region by serial from the local map_region table and emits it through an RxJava
 * Single. Building the Single runs nothing. On subscribe it queries, reads the first row into a
 * MapRegion, and emits an error when no row, cursor or database result is available. The column
 * list is shared state. Each query first adds the optional is_deep_map, deep_map_centre_id and
 * meridian_map_id columns when the table has them. Reading must follow this, so indexOf finds
 * those columns only after the query step has run.
 */
package com.pritelor.mapregion

import android.database.Cursor
import android.database.SQLException
import com.xomodigital.azimov.data.DataProvider
import com.xomodigital.azimov.util.Columns
import com.xomodigital.azimov.util.Database
import com.xomodigital.azimov.util.SqlQuery
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

/**
 * MapRegionSource backed by local database.
 */
class MapRegionRepository: MapRegionSource {

    /**
     * Base columns that are always selected. The serial is aliased _id.
     */
    private val columns = Columns(
        "map_region.serial _id",
        "map_region.name",
        "map_region.tiles_url",
        "map_region.gps_lat",
        "map_region.gps_long",
        "map_region.zoom_level",
        "map_region.show_main_map",
        "map_region.min_zoom",
        "map_region.max_zoom",
        "map_region.sort_order",
        "map_region.subtitle",
        "map_region.ocean_map"
    )

    fun getColumns(): Columns {
        return columns
    }

    /**
     * The MapRegion takes its serial from the argument, not from the cursor.
     */
    override fun getMapRegionForSerial(serial: Long) =
        Single.create(SingleOnSubscribe<MapRegion?> {
            val config = queryMapRegionCursor(serial)?.use {
                if (it.moveToNext()) {
                    // indexOf gives a negative index for columns never added. A schema without
                    // is_deep_map therefore yields false, and the other two optional fields yield
                    // null.
                    val isDeepMap = if (columns.indexOf("map_region.is_deep_map") >= 0) {
                        Database.getInt(it, columns.indexOf("map_region.is_deep_map")) == 1
                    } else {
                        false
                    }
                    MapRegion(
                        serial = serial,
                        name = Database.getString(it, columns.indexOf("map_region.name"), null),
                        tilesUrl = Database.getString(it, columns.indexOf("map_region.tiles_url"), null),
                        gpsLat = Database.getDouble(it, columns.indexOf("map_region.gps_lat")),
                        gpsLong = Database.getDouble(it, columns.indexOf("map_region.gps_long")),
                        zoomLevel = Database.getInt(it, columns.indexOf("map_region.zoom_level")),
                        showMainMap = Database.getInt(it, columns.indexOf("map_region.show_main_map")) == 1,
                        minZoom = Database.getInt(it, columns.indexOf("map_region.min_zoom")),
                        maxZoom = Database.getInt(it, columns.indexOf("map_region.max_zoom")),
                        sortOrder = Database.getInt(it, columns.indexOf("map_region.sort_order")),
                        subtitle = Database.getString(it, columns.indexOf("map_region.subtitle"), null),
                        oceanMap = Database.getInt(it, columns.indexOf("map_region.ocean_map")) == 1,
                        isDeepMap = isDeepMap,
                        centreId = if (columns.indexOf("map_region.deep_map_centre_id") >= 0) {
                            Database.getString(it, columns.indexOf("map_region.deep_map_centre_id"), null)
                        } else {
                            null
                        },
                        meridianMapId = if (columns.indexOf("map_region.meridian_map_id") >= 0) {
                            Database.getString(it, columns.indexOf("map_region.meridian_map_id"), null)
                        } else {
                            null
                        }
                    )
                } else {
                    null
                }
            }

            // A region missing or not shown on the main map is reported as
            // IllegalArgumentException. The error is only sent when the subscriber has not
            // disposed.
            if (config != null) {
                it.onSuccess(config)
            } else if (!it.isDisposed) {
                it.onError(IllegalArgumentException("No map region exists for given serial"))
            }
        })

    private fun queryMapRegionCursor(serial: Long): Cursor? {
        // Locks on the shared column list so concurrent queries do not alter it at the same time.
        synchronized(columns) {
            if (Database.hasColumn("map_region", "is_deep_map")) {
                columns.add("map_region.is_deep_map")
            }
            if (Database.hasColumn("map_region", "deep_map_centre_id")) {
                columns.add("map_region.deep_map_centre_id")
            }
            if (Database.hasColumn("map_region", "meridian_map_id")) {
                columns.add("map_region.meridian_map_id")
            }
        }

        val query = SqlQuery()
        // Only rows flagged show_main_map=1 match, so serial 7 with show_main_map=0 returns an
        // empty cursor.
        query.append("SELECT ${columns.join()} FROM map_region " +
                "WHERE map_region.show_main_map=1 " +
                "AND serial=${serial}")

        // An SQLException, or a missing database, gives a null cursor, which the caller turns into
        // the error above.
        return try {
            DataProvider.getDatabase()?.query(query)
        } catch (e: SQLException) {
            null
        }
    }

}
