/*
 * A page part whose view JumpActivity adds once, then refreshes on componentsChanged; the default
 * refresh does nothing.
 */
package com.xomodigital.azimov.details;

import android.view.View;
import android.view.ViewGroup;

/** One part of an object's page. */
public abstract class DetailsSection {

    public abstract View createView(ViewGroup container);

    /** Called when the data behind the page may have changed. */
    public void refresh() {
    }
}
