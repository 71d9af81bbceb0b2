/*
 * Checks how the map region repository reads regions: every column for a serial, defaults when
 * optional columns are missing, IllegalArgumentException for unknown, hidden or unreadable
 * regions, and lookup through an object's venue.
 */
package com.pritelor.mapregion

import com.pritelor.sql
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapRegionRepositoryTest {
    private val repository = MapRegionRepository()

    /**
     * Region 1 of the bundled guide, field by field, as the repository is expected to return it.
     */
    private val mainHall = MapRegion(1, "Main hall", "https://tiles.example.com/hall", 51.5, -0.12, 17, true, 15, 20, 1,
            "Ground floor", false, true, "hall-centre", "m-1")

    @Test
    fun regionForSerialReadsEveryColumn() {
        assertEquals(mainHall, repository.getMapRegionForSerial(1).blockingGet())
        val columns = repository.getColumns().join()
        // A second read gives the same region and leaves the column list as the first read built
        // it.
        assertEquals(mainHall, repository.getMapRegionForSerial(1).blockingGet())
        assertEquals(columns, repository.getColumns().join())
    }

    @Test
    fun optionalColumnsAreLeftOutWhenTheTableLacksThem() {
        // Without the three optional columns, those fields fall back to false and null.
        listOf("is_deep_map", "deep_map_centre_id", "meridian_map_id").forEach { sql("ALTER TABLE map_region DROP COLUMN $it") }
        assertEquals(mainHall.copy(isDeepMap = false, centreId = null, meridianMapId = null),
                repository.getMapRegionForSerial(1).blockingGet())
    }

    @Test
    fun regionForSerialFailsForUnknownHiddenOrUnreadableRegion() {
        repository.getMapRegionForSerial(9).test().assertError(IllegalArgumentException::class.java)
        sql("UPDATE map_region SET show_main_map = 0")
        // A region hidden from the main map counts as missing, and so does one whose table was
        // dropped.
        repository.getMapRegionForSerial(1).test().assertError(IllegalArgumentException::class.java)
        sql("DROP TABLE map_region")
        repository.getMapRegionForSerial(1).test().assertError(IllegalArgumentException::class.java)
    }

    @Test
    fun regionForDataTypeIsTheRegionOfTheObjectsVenue() {
        assertEquals(mainHall, repository.getMapRegionForDataType("event", 1).blockingGet())
        repository.getMapRegionForDataType("event", 9).test().assertError(IllegalArgumentException::class.java)
        repository.getMapRegionForDataType("event", 3).test().assertError(IllegalArgumentException::class.java)
    }
}
