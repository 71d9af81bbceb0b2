/*
 * Its linkedObjects use the LinkedObject nested here, not the data package's, with the same two
 * fields.
 */
package com.pritelor.library.feature.surveys.data.answer.remote

/** The body of a request that sends answers. */
class AnswerRequest {
    data class AnswerRequestSurvey(
        val surveyId: String,
        val linkedObjects: List<LinkedObject>,
        val answerId: String?
    ) {
        data class LinkedObject(val type: String, val id: String)
    }
}
