/*
 * A page that hands out its activity and reports whether it is interactive.
 */
package com.xomodigital.azimov.details;

import com.xomodigital.azimov.interfaces.ScreenView;

/** A page of an object, made of details sections. */
public interface DetailsView extends ScreenView {
    boolean isInteractive();
}
