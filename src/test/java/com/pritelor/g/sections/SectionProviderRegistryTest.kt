/*
 * Checks that an event page builds each section row through the provider registered for its style.
 * A later registration replaces an earlier one, and a row with an unregistered style adds nothing.
 */
package com.pritelor.g.sections

import android.view.ViewGroup
import android.widget.TextView
import com.pritelor.core.app.Product
import com.pritelor.openEvent
import com.pritelor.sql
import com.pritelor.texts
import com.xomodigital.azimov.details.DetailsSection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionProviderRegistryTest {

    /**
     * A section whose view is a single text view, so texts() shows which provider built it.
     */
    private fun label(text: String) = object : DetailsSection() {
        override fun createView(container: ViewGroup) = TextView(container.context).apply { this.text = text }
    }

    @Test
    fun pageBuildsRowsThroughTheProviderLastRegisteredForTheirStyle() {
        val providers = Product.getInstance().sectionProviders
        providers.registerDetailsSectionProvider("participants") { _, _, _ -> label("first") }
        providers.registerDetailsSectionProvider("participants") { _, _, _ -> label("second") }
        providers.registerDetailsSectionProvider("note") { _, _, _ -> label("note") }
        sql("INSERT INTO section VALUES (4, 'event', 'note', NULL, NULL, 4), (5, 'event', 'unknown', NULL, NULL, 5)")

        // Contact me and ADD INTEREST come from event 1's bundled sections. The participants row
        // shows second, and the unknown row shows nothing.
        assertEquals(listOf("Contact me", "ADD INTEREST", "second", "note"), texts(openEvent(1).get().findViewById(android.R.id.content)))
    }
}
