/*
 * Default shared preferences of GuideApp.instance, usable only after GuideApp.onCreate.
 */
package com.pritelor.core.app

import android.content.SharedPreferences
import android.preference.PreferenceManager

class AppPreferences {
    fun getPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(GuideApp.instance)
}
