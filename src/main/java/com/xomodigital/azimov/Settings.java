/*
 * Looks up a key in the settings table on every call, falling back to a string resource when no
 * value is stored.
 */
package com.xomodigital.azimov;

import com.pritelor.core.app.GuideApp;
import com.xomodigital.azimov.data.DataProvider;
import com.xomodigital.azimov.util.SqlQuery;

/**
 * Texts the guide configures in its settings table, with the app's string resources as defaults.
 */
public final class Settings {

    private Settings() {
    }

    public static String getString(String key, int resId) {
        String value = DataProvider.getDatabase().queryString(new SqlQuery().append("SELECT value FROM settings WHERE key = ?", key));
        // Needs GuideApp.onCreate to have run.
        return value != null ? value : GuideApp.getInstance().getString(resId);
    }
}
