/*
 * Holds one true/false answer, stored as a nullable string rather than a Boolean, together with
 * the survey id, survey item id, linked objects and optional answer id from SurveyAnswerDto.
 * Hand-written equals, hashCode and toString over all five properties give it value semantics.
 */
package com.pritelor.library.feature.surveys.dto.answer

import com.pritelor.library.feature.surveys.dto.LinkedObjectDto

internal class TrueFalseQuestionAnswerDTO(
    override val surveyId: String,
    override val linkedObjects: List<LinkedObjectDto>,
    override val surveyItemId: String,
    override val answerId: String?,
    override val value: String?
) : SurveyAnswerDto {

    /**
     * Compares the value as a string, so "true" and "TRUE" are unequal, and only another
     * TrueFalseQuestionAnswerDTO can match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrueFalseQuestionAnswerDTO) return false

        if (surveyId != other.surveyId) return false
        if (linkedObjects != other.linkedObjects) return false
        if (surveyItemId != other.surveyItemId) return false
        if (answerId != other.answerId) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Mixes in the fields with multiplier 31, in the order that equals checks them, and treats a
     * null answerId or value as 0.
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
        return "TrueFalseQuestionAnswerDTO(surveyId=$surveyId, linkedObjects=$linkedObjects, surveyItemId=$surveyItemId, answerId=$answerId, value=$value)"
    }
}
