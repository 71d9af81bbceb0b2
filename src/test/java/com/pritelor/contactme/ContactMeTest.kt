/*
 * Drives the contact-me feature end to end under Robolectric: the button row on an event page, the
 * screen it opens, submission and the cancel dialog. Background work on the io scheduler is held
 * by a TestScheduler, so each test chooses when a request runs and can see the loading state in
 * between. Texts are checked against settings rows, section options and resources, and sent
 * requests are read back from shared preferences.
 */
package com.pritelor.contactme

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pritelor.core.app.AppPreferences
import com.pritelor.core.app.GuideApp
import com.pritelor.launchStarted
import com.pritelor.open
import com.pritelor.openEvent
import com.pritelor.sql
import com.xomodigital.azimov.activity.JumpActivity
import com.xomodigital.azimov.screen.ScreenRequest
import com.xomodigital.azimov.services.AttendeeApi
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactMeTest {
    /** Holds the repository's background work until the test lets it run. */
    private val io = TestScheduler()

    @Before
    fun holdBackgroundWork() {
        // While this test runs, every Schedulers.io() call returns the held scheduler.
        RxJavaPlugins.setIoSchedulerHandler { io }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun JumpActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Opens the contact-me screen directly for event 1, without going through the page's button.
     */
    private fun openScreen() = open(ScreenRequest("contact_me").apply { objectType = "event"; objectId = 1 }).get()

    /**
     * The order matters. The first idle runs the main-thread work the click queued, triggerActions
     * runs the held background request, and the second idle runs whatever that request posts back
     * to the main thread.
     */
    private fun submit(screen: JumpActivity) {
        screen.findViewById<TextView>(R.id.text_box).text = "Call me"
        screen.findViewById<View>(R.id.submit_button).performClick()
        idle()
        io.triggerActions()
        idle()
    }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * The set of sent requests kept under contactRequests, or null when none was ever stored.
     */
    private fun requests() = AppPreferences().getPreferences().getStringSet("contactRequests", null)

    @Test
    fun tapSignsInOpensScreenAndSubmittedRequestShowsOnThePage() {
        // The row takes the click rather than the label, so the test clicks the label's parent.
        // After sign-in the screen shows loading until the held work runs. Success adds event1 to
        // the stored set, and pausing then resuming the page relabels the row and makes it
        // unclickable.
        val page = openEvent(1)
        val button = page.get().findViewById<TextView>(R.id.btn_contact_me)
        assertEquals("Contact me", button.text.toString())
        assertEquals(View.VISIBLE, page.get().findViewById<View>(R.id.icon_contact_me).visibility)

        (button.parent as View).performClick()
        idle()
        assertTrue(AttendeeApi.getInstance().isLoggedIn())
        val screen = launchStarted().get()
        screen.findViewById<TextView>(R.id.text_box).text = "Call me"
        screen.findViewById<View>(R.id.submit_button).performClick()
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.loading_container).visibility)
        io.triggerActions()
        idle()

        assertEquals("Your request was sent", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertEquals(setOf("event1"), requests())
        page.pause().resume()
        assertEquals("Contact request sent", button.text.toString())
        assertFalse((button.parent as View).isClickable)
    }

    @Test
    fun buttonTextComesFromOptionsElseSettings() {
        // A settings row alone sets the label, and section options with button_text then override
        // it.
        sql("INSERT INTO settings VALUES ('SEMANTICS_contact_me_details_display_button_text', 'Reach me')")
        assertEquals("Reach me", openEvent(1).get().text(R.id.btn_contact_me))
        sql("UPDATE section SET options = '{\"button_text\": \"Ask us\"}' WHERE type = 'contact_me'")
        assertEquals("Ask us", openEvent(1).get().text(R.id.btn_contact_me))
    }

    @Test
    fun screenTextsComeFromSettingsElseResources() {
        // Only the header and submit texts have settings rows here, so the hint and terms texts
        // come from resources.
        sql("INSERT INTO settings VALUES ('SEMANTICS_contact_me_more_details_header', 'Your message'), " +
                "('SEMANTICS_contact_me_submit_button_text', 'Send')")
        val screen = openScreen()
        assertEquals("Your message", screen.text(R.id.text_box_header))
        assertEquals("Send", screen.text(R.id.submit_button))
        assertEquals("Tell us what you would like to talk about", screen.findViewById<TextView>(R.id.text_box).hint.toString())
        assertEquals("Your details are shared with the organiser.", screen.text(R.id.terms_of_use_text))
        assertEquals("Terms of service", screen.text(R.id.terms_of_use_link))
    }

    @Test
    fun offlineSubmitShowsNoConnectivityAlertAndSendsNothing() {
        sql("INSERT INTO settings VALUES ('SEMANTICS_contact_me_cancel_alert_message', 'Leave without sending?')")
        val connectivity = GuideApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the connectivity check report offline. The test signs in
        // directly so that the submit reaches that check.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        AttendeeApi.getInstance().logIn(null) {}
        val screen = openScreen()
        submit(screen)

        assertEquals("No connection", shadowOf(latestDialog()).title)
        assertEquals("Connect to the internet to send your request.", shadowOf(latestDialog()).message)
        assertNull(requests())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun failedSubmitShowsErrorDialogAndKeepsDraft() {
        // Here the submit ends in an error. The typed text and the screen stay, and the loading
        // view is hidden again.
        val screen = openScreen()
        submit(screen)

        assertEquals("Error", shadowOf(latestDialog()).title)
        assertEquals("Call me", screen.text(R.id.text_box))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.loading_container).visibility)
        assertFalse(screen.isFinishing)
        assertNull(requests())
    }

    @Test
    fun backShowsCancelDialogThatKeepsOrDeletesTheDraft() {
        // The negative button keeps the screen open, and the positive one finishes it.
        val screen = openScreen()
        screen.onBackPressed()
        assertEquals("Discard request?", shadowOf(latestDialog()).title)
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(screen.isFinishing)

        screen.onBackPressed()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(screen.isFinishing)
    }
}
