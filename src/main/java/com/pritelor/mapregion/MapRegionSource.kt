package com.pritelor.mapregion

import com.xomodigital.azimov.data.Venue
import com.xomodigital.azimov.util.DataObjects
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe

/**
 * Source of [MapRegion]s.
 */
interface MapRegionSource {

    /**
     * Retrieves [MapRegion] with given [serial].
     */
    fun getMapRegionForSerial(serial: Long): Single<MapRegion?>

    /**
     * Retrieves [MapRegion] associated with data object specified by
     * [dataType] and [serial].
     */
    fun getMapRegionForDataType(dataType: String, serial: Long): Single<MapRegion?> = Single.create(SingleOnSubscribe<Long> {
        // Runs on subscription, and an unknown or non-locatable object, or one without a venue,
        // ends in an error.
        val dataObject = DataObjects.asLocatable(DataObjects.find(dataType, serial))
        val venueSerial = dataObject?.venueSerial
        if (venueSerial != null) {
            it.onSuccess(venueSerial)
        } else {
            // tryOnError skips the global error handler when the subscriber has already disposed.
            it.tryOnError(IllegalArgumentException("No venue is linked to $dataType:$serial"))
        }
    }).map { Venue.getMapRegionSerial(it) }.flatMap(::getMapRegionForSerial)

}
