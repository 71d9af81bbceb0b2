/*
 * Submit carries the fields ContactMeRepository.submit sends for one contact request.
 */
package com.pritelor.contactme.ui.intent

sealed class ContactMeIntent {
    data class Submit(val objectId: Long?, val objectType: String?, val details: String) : ContactMeIntent()
}
