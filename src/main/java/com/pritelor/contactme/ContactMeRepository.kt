/*
 * Calls the attendee service on an io thread; only a true result adds an entry to a string set in
 * the default preferences, while false or an error changes nothing.
 */
package com.pritelor.contactme

import com.pritelor.core.app.AppPreferences
import com.xomodigital.azimov.services.AttendeeApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Sends contact requests through the attendee service. Each sent request is recorded in the
 * preference set contactRequests as type and id joined, the entry ContactMeSection looks for.
 */
class ContactMeRepository {

    /** Emits whether the request was sent. */
    fun submit(objectId: Long?, objectType: String?, details: String): Single<Boolean> =
            Single.fromCallable { AttendeeApi.getInstance().sendContactRequest(objectType, objectId, details) }
                    .doOnSuccess { sent ->
                        if (sent) {
                            val preferences = AppPreferences().getPreferences()
                            // Copied into a new set because the set getStringSet returns must not
                            // be changed in place.
                            val requests = HashSet(preferences.getStringSet("contactRequests", emptySet()).orEmpty())
                            // For type event and id 42 the entry is event42; a null id gives
                            // eventnull.
                            requests.add(objectType + objectId)
                            preferences.edit().putStringSet("contactRequests", requests).apply()
                        }
                    }
                    .subscribeOn(Schedulers.io())
}
