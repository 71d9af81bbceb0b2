/*
 * Turns remote survey DTOs into domain models. A survey's items are numbered by their list
 * position, and each item's meta and extra are serialized back to JSON text. The items then go
 * through a SurveyItemTransformer, and its non-null results become the survey's item models. Each
 * DTO's hidden flag is inverted: it becomes isPublished for a survey, isVisible for a link and
 * isRequired for an item. One shared Gson instance does all the serialization.
 */
package com.pritelor.library.feature.surveys.domain.mapper

import com.pritelor.library.feature.surveys.data.survey.Survey
import com.pritelor.library.feature.surveys.data.survey.SurveyItem
import com.pritelor.library.feature.surveys.data.survey.SurveyItemTransformer
import com.pritelor.library.feature.surveys.data.survey.SurveyLink
import com.pritelor.library.feature.surveys.data.survey.remote.SurveysResponse.SurveyData.SurveyDto
import com.pritelor.library.feature.surveys.data.survey.remote.SurveysResponse.SurveyData.SurveyDto.SurveyItemDto
import com.pritelor.library.feature.surveys.data.survey.remote.SurveysResponse.SurveyData.SurveyDto.SurveyLinkDto
import com.google.gson.Gson
import com.google.gson.JsonElement

/*
 * DTO to model mapper for Survey, SurveyLink and SurveyItem.
 */

private val gson = Gson()

/**
 * The parent survey's id comes from the caller and is stored on the link, and hidden=false yields
 * isVisible=true.
 */
fun SurveyLinkDto.toLink(surveyId: String): SurveyLink =
        SurveyLink(id, surveyId, !hidden, type, url)

/**
 * The url comes from the caller rather than the DTO, and it may be null; it is stored on the
 * Survey as it is.
 */
fun SurveyDto.toSurvey(url: String?, surveyItemTransformer: SurveyItemTransformer): Survey {
    val surveyId = id

    // Position is the zero-based index in the DTO list, so items [a, b, c] get positions 0, 1 and
    // 2 whatever their ids are.
    val items =
            this.items.mapIndexed { index, itemDto -> itemDto.toSurveyItem(index, surveyId) }
    // Items for which the transformer returns null are dropped, so itemModels can be shorter than
    // items. Positions are assigned before this filtering, so gaps can remain: dropping the second
    // of three items leaves positions 0 and 2.
    val models = items.mapNotNull { surveyItemTransformer.transform(it) }
    return Survey(
            id = surveyId,
            title = title,
            isPublished = !hidden,
            description = description,
            url = url,
            type = type,
            linkType = linkType,
            link = link,
            isLocked = locked,
            itemModels = models
    )
}

/**
 * meta and extra are stored as JSON strings. The cast throws NullPointerException if either value
 * is null.
 */
fun SurveyItemDto.toSurveyItem(position: Int, surveyId: String): SurveyItem = SurveyItem(
        id = id,
        title = title,
        type = type,
        description = description,
        isRequired = !hidden,
        position = position,
        imageUrl = imageUrl,
        surveyId = surveyId,
        meta = gson.toJson(meta as JsonElement),
        extra = gson.toJson(extra as JsonElement)
)
