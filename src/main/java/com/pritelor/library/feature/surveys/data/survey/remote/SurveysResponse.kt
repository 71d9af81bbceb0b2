/*
 * Surveys as received, using hidden flags where Survey and SurveyLink hold isPublished and
 * isVisible, and item meta and extra as JSON elements where SurveyItem keeps text.
 */
package com.pritelor.library.feature.surveys.data.survey.remote

import com.google.gson.JsonElement

/** The body of the surveys response. */
class SurveysResponse {
    class SurveyData {
        data class SurveyDto(
            val id: String,
            val title: String?,
            val hidden: Boolean,
            val description: String?,
            val type: String?,
            val linkType: String?,
            val link: String?,
            val locked: Boolean,
            val items: List<SurveyItemDto>
        ) {
            /**
             * Lacks SurveyItem's required flag, position and survey id.
             */
            data class SurveyItemDto(
                val id: String,
                val title: String?,
                val type: String?,
                val description: String?,
                val hidden: Boolean,
                val imageUrl: String?,
                val meta: JsonElement?,
                val extra: JsonElement?
            )

            /**
             * Carries no survey id, unlike SurveyLink.
             */
            data class SurveyLinkDto(val id: String, val hidden: Boolean, val type: String?, val url: String?)
        }
    }
}
