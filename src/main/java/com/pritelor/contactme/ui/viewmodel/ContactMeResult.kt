/*
 * Steps of a submit, which ContactMeViewModel.reduce turns into view states.
 */
package com.pritelor.contactme.ui.viewmodel

sealed class ContactMeResult {
    object Loading : ContactMeResult()

    data class Finished(val success: Boolean) : ContactMeResult()
}
