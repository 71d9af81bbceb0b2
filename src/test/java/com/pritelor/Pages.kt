/*
 * Helpers shared by the Robolectric tests. They open screens the way the app does, run SQL against
 * the guide database and collect the texts a page shows.
 */
package com.pritelor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pritelor.core.app.GuideApp
import com.xomodigital.azimov.activity.JumpActivity
import com.xomodigital.azimov.data.DataProvider
import com.xomodigital.azimov.screen.ScreenRequest
import com.xomodigital.azimov.util.Navigator
import com.xomodigital.azimov.util.SqlQuery
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the activity that the app last started. */
fun launchStarted(): ActivityController<JumpActivity> =
        Robolectric.buildActivity(JumpActivity::class.java, shadowOf(GuideApp.instance).nextStartedActivity).setup()

/** Opens JumpActivity for a request the way the app does, through Navigator. */
fun open(request: ScreenRequest): ActivityController<JumpActivity> {
    Navigator.navigate(request)
    // Navigator only records the start, and launchStarted turns that recorded Intent into a
    // running activity.
    return launchStarted()
}

fun openEvent(serial: Long) = open(ScreenRequest("event").apply { objectType = "event"; objectId = serial })

fun sql(sql: String, vararg args: Any) = DataProvider.getDatabase().execute(SqlQuery().append(sql, *args))

/** The texts of the shown text views under view, in layout order. */
fun texts(view: View): List<String> = when {
    // A GONE or INVISIBLE view drops its whole subtree. Buttons extend TextView, so their labels
    // are included.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Children are visited depth first, in index order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
