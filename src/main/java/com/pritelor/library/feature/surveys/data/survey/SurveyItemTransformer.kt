/*
 * Turns raw SurveyItem rows into the models a Survey holds.
 */
package com.pritelor.library.feature.surveys.data.survey

/** Supplied by the library's caller: the model of an item, or null to leave the item out. */
interface SurveyItemTransformer {
    fun transform(item: SurveyItem): SurveyItemModel?
}
