/*
 * Supplies a details section whose view is a bare View set to GONE, so the page gets a row that
 * takes no space and draws nothing.
 */
package com.xomodigital.azimov.ui.sections;

import android.view.View;
import android.view.ViewGroup;

import com.xomodigital.azimov.details.DetailsSection;

/** A section that shows nothing. */
public class EmptySection extends DetailsSection {

    @Override
    public View createView(ViewGroup container) {
        View view = new View(container.getContext());
        view.setVisibility(View.GONE);
        return view;
    }
}
