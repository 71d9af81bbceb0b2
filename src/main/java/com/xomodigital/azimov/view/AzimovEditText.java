/*
 * An EditText with only the XML inflation constructor, so it is created from layouts.
 */
package com.xomodigital.azimov.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AzimovEditText extends EditText {

    public AzimovEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
