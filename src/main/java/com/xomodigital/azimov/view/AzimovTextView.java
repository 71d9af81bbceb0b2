/*
 * A TextView with only the XML inflation constructor, so it is created from layouts.
 */
package com.xomodigital.azimov.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AzimovTextView extends TextView {

    public AzimovTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
