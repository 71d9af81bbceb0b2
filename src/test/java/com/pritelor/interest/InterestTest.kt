/*
 * Covers the interest button and the participants list on an event page. The button toggles the
 * favourite of the event named by the add_interest attribute, shows its settings label in upper
 * case, and is shown, hidden or absent depending on that attribute. The participants rows depend
 * on event types, deletions, the sort_by_name attribute and the section filter.
 */
package com.pritelor.interest

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.pritelor.openEvent
import com.pritelor.sql
import com.pritelor.texts
import com.xomodigital.azimov.activity.JumpActivity
import com.xomodigital.azimov.data.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterestTest {

    /**
     * The first child of the content view holds the page's sections as direct children.
     */
    private fun JumpActivity.sections() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /** The interest button of the page, or null when the page has none. */
    private fun interestButton(serial: Long): Button? =
            openEvent(serial).get().sections().let { page -> (0 until page.childCount).map { page.getChildAt(it) } }
                    .filterIsInstance<Button>().firstOrNull()

    /** The shown rows of the participants section, the page's last section. */
    private fun participants(serial: Long) = openEvent(serial).get().sections().let { texts(it.getChildAt(it.childCount - 1)) }

    @Test
    fun interestButtonTogglesTheFavouriteOfTheNamedEvent() {
        val button = interestButton(1)!!
        assertEquals("ADD INTEREST", button.text.toString())
        button.performClick()
        assertEquals("REMOVE INTEREST", button.text.toString())
        assertTrue(Event(2).isFavorite)
        button.performClick()
        assertEquals("ADD INTEREST", button.text.toString())
        assertFalse(Event(2).isFavorite)
    }

    @Test
    fun interestButtonLabelAndVisibilityFollowSettingsAndTheTarget() {
        sql("INSERT INTO settings VALUES ('SEMANTICS_interest_add', 'Follow')")
        // The settings text Follow is shown as FOLLOW.
        assertEquals("FOLLOW", interestButton(1)!!.text.toString())

        // A value of 3 keeps the button but hides it. A non-numeric value, or no attribute at all,
        // leaves no button.
        sql("UPDATE attribute SET value = '3' WHERE name = 'add_interest'")
        assertEquals(View.GONE, interestButton(1)!!.visibility)

        sql("UPDATE attribute SET value = 'abc' WHERE name = 'add_interest'")
        assertNull(interestButton(1))
        sql("DELETE FROM attribute")
        assertNull(interestButton(1))
    }

    @Test
    fun participantsFollowTheInterestRowRule() {
        // 3 - event_type swaps types 1 and 2 for every event.
        sql("UPDATE event SET event_type = 3 - event_type")
        assertEquals(listOf("Opening keynote", "Mobile development", "Closing panel"), participants(1))
        sql("DELETE FROM event WHERE serial = 3")
        assertEquals(listOf("Mobile development"), participants(1))
    }

    @Test
    fun participantsSortedByNameShowEntityNamesInCatalogOrderAndFiltered() {
        // With sort_by_name set to 1 the rows show entity names. The section filter then drops the
        // one row whose event has no venue, leaving two of three.
        sql("INSERT INTO attribute VALUES ('event', 1, 'sort_by_name', '1')")
        sql("UPDATE event SET event_type = 1")
        assertEquals(listOf("Ada Lovelace", "Alan Turing", "Grace Hopper"), participants(1))
        sql("UPDATE section SET filter = 'event.venue IS NOT NULL' WHERE type = 'participants'")
        assertEquals(listOf("Ada Lovelace", "Grace Hopper"), participants(1))
    }
}
