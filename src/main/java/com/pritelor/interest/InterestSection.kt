/*
 * A favorite button section whose label reads as add or remove interest, shown only for
 * favoritable events.
 */
package com.pritelor.interest

import android.database.Cursor
import com.squareup.otto.Subscribe
import com.xomodigital.azimov.data.DataObject
import com.xomodigital.azimov.data.Event
import com.xomodigital.azimov.details.DetailsView
import com.xomodigital.azimov.ui.FavoriteChange
import com.xomodigital.azimov.ui.sections.FavoriteButtonSection

internal open class InterestSection(
        sectionInfo: Cursor,
        view: DetailsView,
        dataObject: DataObject,
        private val config: InterestConfig)
    : FavoriteButtonSection(sectionInfo, view, dataObject) {

    // Re-declared to carry the @Subscribe annotation
    @Subscribe
    override fun onFavoriteChange(change: FavoriteChange) {
        // Leaves handling of the change to the parent section.
        super.onFavoriteChange(change)
    }

    override fun getButtonText(isFavorite: Boolean): String {
        // A favorited item offers removal and any other offers adding. Either label is upper-cased
        // before it is returned.
        val label = if(isFavorite) {
            config.getRemoveInterestLabel()
        } else {
            config.getAddInterestLabel()
        }
        return label.toUpperCase()
    }

    override fun isButtonVisible(): Boolean {
        // The short-circuit means the parent check runs only for favoritable Events.
        return mDataObject is Event && (mDataObject as Event).isFavoritable() && super.isButtonVisible()
    }
}
