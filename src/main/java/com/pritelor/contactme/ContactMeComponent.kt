/*
 * Holds one ContactMeRepository for as long as the component lives; GuideApp registers it with
 * Product.
 */
package com.pritelor.contactme

/** The contact-me feature as registered with Product. */
class ContactMeComponent {
    private val repository = ContactMeRepository()

    fun getRepository() = repository
}
