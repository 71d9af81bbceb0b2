/*
 * Parses the section row's options JSON once in the constructor and keeps the page and object for
 * subclasses; activity and context both come from the page.
 */
package com.xomodigital.azimov.screen.section;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.xomodigital.azimov.data.DataObject;
import com.xomodigital.azimov.details.DetailsSection;
import com.xomodigital.azimov.interfaces.ScreenView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A section built from a row of table section. The row's options are read when the section is
 * made, so the cursor may move on afterwards.
 */
public abstract class Section extends DetailsSection {

    protected final DataObject mDataObject;
    private final ScreenView mView;
    private JSONObject mOptions;

    public Section(Cursor sectionInfo, ScreenView view, DataObject dataObject) {
        // Holding the page rather than its activity means getActivity asks the page on each call.
        mView = view;
        mDataObject = dataObject;
        // Throws when the row has no options column; JumpActivity's query includes it.
        String options = sectionInfo.getString(sectionInfo.getColumnIndexOrThrow("options"));
        try {
            // Malformed JSON is treated like missing options, giving null.
            mOptions = options != null ? new JSONObject(options) : null;
        } catch (JSONException e) {
            mOptions = null;
        }
    }

    public Context getContext() {
        return mView.getActivity();
    }

    public FragmentActivity getActivity() {
        return mView.getActivity();
    }

    public DataObject getDataObject() {
        return mDataObject;
    }

    /** The row's options, or null when it has none. */
    public JSONObject getOptions() {
        return mOptions;
    }
}
