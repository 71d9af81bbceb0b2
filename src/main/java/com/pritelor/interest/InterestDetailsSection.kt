/*
 * A list section whose adapter is built from the hosting activity and is tuned for name-sorted
 * data objects.
 */
package com.pritelor.interest

import android.database.Cursor
import com.pritelor.catalog.EntityCatalog
import com.xomodigital.azimov.adapter.DataObjectAdapter
import com.xomodigital.azimov.data.DataObject
import com.xomodigital.azimov.details.DetailsView
import com.xomodigital.azimov.ui.sections.ListSection
import com.xomodigital.azimov.util.DataObjects

internal open class InterestDetailsSection(
        sectionInfo: Cursor,
        view: DetailsView,
        dataObject: DataObject
) : ListSection(sectionInfo, view, dataObject) {

    /**
     * Returns null when the section has no activity, so no adapter exists until one is attached.
     */
    override fun createAdapter(): DataObjectAdapter? {
        val activity = getActivity()
        return if (activity != null) {
            InterestRowAdapter(activity).apply {
                // Loads the adapter once with its defaults.
                refresh()
                // Name column, sort order and filter are applied only when the data object is
                // sorted by name.
                if (DataObjects.isSortedByName(this@InterestDetailsSection.mDataObject)) {
                    setNameColumn("entity_name")
                    setSortOrder(EntityCatalog.participantSortOrder())
                    setFilter(this@InterestDetailsSection.mFilter)
                }
                // Reloads so the loaded rows reflect any settings applied above.
                refresh()
            }
        } else {
            null
        }
    }

}
