/*
 * Supplies the add and remove interest button labels, each read through Settings by key together
 * with its string resource.
 */
package com.pritelor.interest

import com.xomodigital.azimov.Settings

internal open class InterestConfig {
    open fun getAddInterestLabel(): String {
        return Settings.getString("SEMANTICS_interest_add", R.string.SEMANTICS_interest_add)
    }

    open fun getRemoveInterestLabel(): String {
        return Settings.getString("SEMANTICS_interest_remove", R.string.SEMANTICS_interest_remove)
    }

}
