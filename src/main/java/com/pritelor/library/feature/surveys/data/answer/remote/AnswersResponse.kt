/*
 * One answer as received, holding the same fields as SurveyAnswer, with linked objects in their
 * own nested type and no value.
 */
package com.pritelor.library.feature.surveys.data.answer.remote

/** The body of the answers response. */
class AnswersResponse {
    class AnswerData {
        data class AnswerDto(
            val surveyId: String,
            val linkedObjects: List<AnswerLinkedObjectDto>,
            val surveyItemId: String,
            val answerId: String?
        ) {
            data class AnswerLinkedObjectDto(val type: String, val id: String)
        }
    }
}
