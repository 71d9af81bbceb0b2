/*
 * Keeps an ordered list of column names for a SELECT. add skips a name already present, so indexOf
 * gives the cursor position of that column in a query built from join.
 */
package com.xomodigital.azimov.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The columns of a query, in the order of the cursor it gives. */
public class Columns {

    private final List<String> mColumns;

    public Columns(String... columns) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and add
        // must be able to grow it.
        mColumns = new ArrayList<>(Arrays.asList(columns));
    }

    /** Appends the column unless it is there already. */
    public void add(String column) {
        if (!mColumns.contains(column)) {
            mColumns.add(column);
        }
    }

    /** The position of the column, or -1. */
    public int indexOf(String column) {
        return mColumns.indexOf(column);
    }

    public String join() {
        return TextUtils.join(", ", mColumns);
    }
}
