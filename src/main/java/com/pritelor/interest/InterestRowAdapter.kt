/*
 * An event list adapter that hides rows whose display type is et_interest unless a later row of
 * the same type exists.
 */
package com.pritelor.interest

import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.xomodigital.azimov.adapter.EventAdapter
import com.xomodigital.azimov.data.Event

internal class InterestRowAdapter(activity: FragmentActivity) : EventAdapter(activity, "") {
    override fun bindItem(view: View, context: Context, cursor: Cursor) {
        super.bindItem(view, context, cursor)

        // Only rows carrying row data are checked.
        if (getRowData(view) != null) {
            val type = cursor.getString(Event.COLUMNS.indexOf("event_type.details_display_type"))
            if (type == "et_interest") {
                // the interest row stays hidden unless a row past the first one is an interest row
                view.visibility = View.GONE
                // Both branches scan from the second row onward, because moveToNext is called
                // before each read. A lone or first-only interest row therefore stays hidden. The
                // cursor is left where the scan stops.
                if (!cursor.isFirst) {
                    cursor.moveToFirst()
                }
                while (cursor.moveToNext()) {
                    val nextType = cursor.getString(Event.COLUMNS.indexOf("event_type.details_display_type"))
                    if (nextType == "et_interest") {
                        view.visibility = View.VISIBLE
                        break
                    }
                }
            }
        }
    }
}
