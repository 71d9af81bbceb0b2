package com.pritelor.mapregion

/**
 * A row of the map_region table.
 */
data class MapRegion(
        val serial: Long,
        val name: String?,
        val tilesUrl: String?,
        val gpsLat: Double?,
        val gpsLong: Double?,
        val zoomLevel: Int?,
        val showMainMap: Boolean,
        val minZoom: Int?,
        val maxZoom: Int?,
        val sortOrder: Int?,
        val subtitle: String?,
        val oceanMap: Boolean,
        val isDeepMap: Boolean,
        val centreId: String?,
        val meridianMapId: String?
)
