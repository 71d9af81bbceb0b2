/*
 * Maps a section type to a function that builds its section from the section row, the page and the
 * object.
 */
package com.pritelor.details

import android.database.Cursor
import com.xomodigital.azimov.data.DataObject
import com.xomodigital.azimov.details.DetailsSection
import com.xomodigital.azimov.details.DetailsView

/** Details-section providers registered by display style. */
interface SectionProviders {
    /**
     * JumpActivity skips rows whose type is missing from this list.
     */
    fun getDisplayStyles(): MutableList<String>

    fun registerDetailsSectionProvider(style: String, detailsSectionProvider: (Cursor, DetailsView, DataObject) -> DetailsSection)

    fun getDetailsSectionProvider(style: String): ((Cursor, DetailsView, DataObject) -> DetailsSection)?
}
