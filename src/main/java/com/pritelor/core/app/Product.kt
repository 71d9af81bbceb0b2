/*
 * Keeps registered components by class and the section-provider registry, and chooses the section
 * factory for an object's page.
 */
package com.pritelor.core.app

import com.pritelor.details.SectionProviders
import com.pritelor.g.sections.SectionProviderRegistry
import com.pritelor.interest.InterestSectionFactory
import com.xomodigital.azimov.data.DataObject
import com.xomodigital.azimov.details.DetailsView
import com.xomodigital.azimov.factory.SectionFactory

/**
 * The product the features plug into: their components, keyed by class, and the details-section
 * providers they register.
 */
class Product {

    /**
     * mutableMapOf gives a LinkedHashMap, so values iterate in registration order and
     * findScreenComponent returns the first component whose jumpTo matches.
     */
    private val components = mutableMapOf<Class<*>, Any>()

    val sectionProviders: SectionProviders = SectionProviderRegistry(this)

    fun register(component: Any) {
        // Registering a second object of the same class replaces the first; getComponent finds an
        // object only under its exact class, not a supertype.
        components[component.javaClass] = component
    }

    fun <T> getComponent(type: Class<T>): T = type.cast(components[type])

    fun getScreenComponent(type: Class<out ScreenComponent>): ScreenComponent? = getComponent(type)

    /** The screen component that opens jumpTo, or null. */
    fun findScreenComponent(jumpTo: String?): ScreenComponent? =
            components.values.filterIsInstance<ScreenComponent>().firstOrNull { it.getJumpTo() == jumpTo }

    /** The section types the product's SectionFactory builds. */
    fun allPossibleDisplayStyles(): MutableList<String> = mutableListOf("add_interest", "participants")

    fun getSectionFactory(dataObject: DataObject, view: DetailsView): SectionFactory = InterestSectionFactory(dataObject, view)

    companion object {
        // Reads GuideApp.instance, so it throws before GuideApp.onCreate has set it.
        @JvmStatic
        fun getInstance(): Product = GuideApp.instance.product
    }
}
