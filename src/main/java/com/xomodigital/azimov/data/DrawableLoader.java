/*
 * Loads app drawables by resource name through a runtime identifier lookup.
 */
package com.xomodigital.azimov.data;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.pritelor.core.app.GuideApp;

public final class DrawableLoader {

    private DrawableLoader() {
    }

    /**
     * The app's drawable of that name. A missing one gives null when optional, else it throws
     * Resources.NotFoundException.
     */
    public static Drawable load(String name, boolean optional) {
        Context context = GuideApp.getInstance();
        // getIdentifier gives 0 when no drawable has that name.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // optional only matters when the lookup failed.
        return id == 0 && optional ? null : context.getDrawable(id);
    }
}
