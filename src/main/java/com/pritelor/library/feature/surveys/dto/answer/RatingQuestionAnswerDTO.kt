/*
 * Holds one rating answer as a nullable Int, alongside the survey id, survey item id, linked
 * objects and optional answer id shared through SurveyAnswerDto. Equality, hashing and the text
 * form are hand-written over all five properties, so two instances with matching fields behave as
 * the same value.
 */
package com.pritelor.library.feature.surveys.dto.answer

import com.pritelor.library.feature.surveys.dto.LinkedObjectDto

internal class RatingQuestionAnswerDTO(
    override val surveyId: String,
    override val linkedObjects: List<LinkedObjectDto>,
    override val surveyItemId: String,
    override val answerId: String?,
    override val value: Int?
) : SurveyAnswerDto {

    /**
     * An instance of another answer class never matches, even with the same fields. A rating of 4
     * and a null rating are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingQuestionAnswerDTO) return false

        if (surveyId != other.surveyId) return false
        if (linkedObjects != other.linkedObjects) return false
        if (surveyItemId != other.surveyItemId) return false
        if (answerId != other.answerId) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31, in the order equals compares them, and counts a null
     * answerId or rating as 0 so that equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = surveyId.hashCode()
        result = 31 * result + linkedObjects.hashCode()
        result = 31 * result + surveyItemId.hashCode()
        result = 31 * result + (answerId?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RatingQuestionAnswerDTO(surveyId=$surveyId, linkedObjects=$linkedObjects, surveyItemId=$surveyItemId, answerId=$answerId, value=$value)"
    }
}
