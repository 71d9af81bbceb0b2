/*
 * A survey whose items are held as SurveyItemModel objects rather than raw items.
 */
package com.pritelor.library.feature.surveys.data.survey

data class Survey(
    val id: String,
    val title: String?,
    val isPublished: Boolean,
    val description: String?,
    val url: String?,
    val type: String?,
    val linkType: String?,
    val link: String?,
    val isLocked: Boolean,
    val itemModels: List<SurveyItemModel>
)
