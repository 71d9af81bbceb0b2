/*
 * Keeps a map from display style name to a factory lambda that builds a details section. Providers
 * registered here are looked up by exact style string. Their styles are appended to the product's
 * own list of possible display styles.
 */
package com.pritelor.g.sections

import android.database.Cursor
import com.pritelor.core.app.Product
import com.pritelor.details.SectionProviders
import com.xomodigital.azimov.data.DataObject
import com.xomodigital.azimov.details.DetailsSection
import com.xomodigital.azimov.details.DetailsView

/**
 * Registry of details section providers keyed by display style.
 */
internal open class SectionProviderRegistry(private val product: Product): SectionProviders {
    private val sectionProviders: MutableMap<String, (Cursor, DetailsView, DataObject) -> DetailsSection> = mutableMapOf()

    /**
     * Takes the product's style list and appends every registered key after it.
     */
    override fun getDisplayStyles(): MutableList<String> {
        val result = product.allPossibleDisplayStyles()
        result.addAll(sectionProviders.keys)
        return result
    }

    override fun registerDetailsSectionProvider(style: String, detailsSectionProvider: (Cursor, DetailsView, DataObject) -> DetailsSection) {
        // Registering a style that is already present replaces its earlier provider.
        sectionProviders[style] = detailsSectionProvider
    }

    override fun getDetailsSectionProvider(style: String): ((Cursor, DetailsView, DataObject) -> DetailsSection)? {
        // Returns null when no provider was registered for the style.
        return sectionProviders[style]
    }
}
