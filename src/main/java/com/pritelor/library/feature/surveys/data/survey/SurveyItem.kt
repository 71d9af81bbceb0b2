package com.pritelor.library.feature.surveys.data.survey

/** meta and extra are JSON text. */
data class SurveyItem(
    val id: String,
    val title: String?,
    val type: String?,
    val description: String?,
    val isRequired: Boolean,
    val position: Int,
    val imageUrl: String?,
    val surveyId: String,
    val meta: String?,
    val extra: String?
)
