/*
 * Lists events joined to their type and entity; LEFT JOIN keeps events lacking either, with nulls
 * in those columns.
 */
package com.xomodigital.azimov.adapter;

import androidx.fragment.app.FragmentActivity;

import com.xomodigital.azimov.data.Event;

/** Events with their event type and entity. */
public class EventAdapter extends DataObjectAdapter {

    public EventAdapter(FragmentActivity activity, String filter) {
        super(activity, "event LEFT JOIN event_type ON event_type.serial = event.event_type"
                + " LEFT JOIN entity ON entity.serial = event.entity", Event.COLUMNS, filter);
    }
}
