/*
 * Sets the static instance first in onCreate, because Product.getInstance and the statics that
 * take a context read it, then registers the contact-me component, its screen, and its details
 * section for style contact_me.
 */
package com.pritelor.core.app

import android.app.Application
import com.pritelor.contactme.ContactMeComponent
import com.pritelor.contactme.ui.ContactMeScreenComponent
import com.pritelor.contactme.ui.ContactMeSection
import com.squareup.otto.Bus

/**
 * The start of the app: holds the application for the statics that need a context, the app's bus
 * and its Product, and registers the features with that Product.
 */
class GuideApp : Application() {

    val product = Product()

    val bus = Bus()

    override fun onCreate() {
        super.onCreate()
        // Until this runs, reading instance throws, because it is lateinit.
        instance = this
        product.register(ContactMeComponent())
        product.register(ContactMeScreenComponent())
        product.sectionProviders.registerDetailsSectionProvider("contact_me", ::ContactMeSection)
    }

    companion object {
        @JvmStatic
        lateinit var instance: GuideApp
            private set
    }
}
