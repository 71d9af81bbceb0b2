/*
 * Opens the page of event 1 through the shared test helpers and prints the visible texts of its
 * content view, one per line.
 */
package com.pritelor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Example, not a test: opens the page of event 1 of the bundled guide and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class GuidePageExample {
    @Test
    fun printPageOfEvent1() {
        val page = openEvent(1).get()
        println("Page of event 1:")
        texts(page.findViewById(android.R.id.content)).forEach { println("  $it") }
    }
}
