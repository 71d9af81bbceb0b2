/*
 * Converts survey answers between the remote response DTOs, the SurveyAnswer model and the
 * outgoing request shape. On the read path, an AnswerDto becomes a SurveyAnswer and each of its
 * linked objects is mapped through toLinkedObject. On the write path, a SurveyAnswer becomes an
 * AnswerRequestSurvey, and its linked objects are mapped through toAnswerRequestLinkedObject.
 */
package com.pritelor.library.feature.surveys.answer.mapper

import com.pritelor.library.feature.surveys.data.LinkedObject
import com.pritelor.library.feature.surveys.data.answer.SurveyAnswer
import com.pritelor.library.feature.surveys.data.answer.remote.AnswerRequest.AnswerRequestSurvey
import com.pritelor.library.feature.surveys.data.answer.remote.AnswersResponse.AnswerData.AnswerDto
import com.pritelor.library.feature.surveys.data.answer.remote.AnswersResponse.AnswerData.AnswerDto.AnswerLinkedObjectDto

/**
 * Copies the ids one to one, and maps linked objects in list order, so an empty DTO list gives an
 * empty model list.
 */
fun AnswerDto.toSurveyAnswer(): SurveyAnswer = SurveyAnswer(
    surveyId = surveyId,
    linkedObjects = linkedObjects.map { it.toLinkedObject() },
    surveyItemId = surveyItemId,
    answerId = answerId
)

fun AnswerLinkedObjectDto.toLinkedObject(): LinkedObject = LinkedObject(
    type = type,
    id = id
)

/**
 * Only surveyId, answerId and the linked objects are passed to the request constructor;
 * surveyItemId is not passed on.
 */
fun SurveyAnswer.toAnswerRequestSurvey(): AnswerRequestSurvey = AnswerRequestSurvey(
    surveyId = surveyId,
    linkedObjects = linkedObjects.map { it.toAnswerRequestLinkedObject() },
    answerId = answerId
)

fun LinkedObject.toAnswerRequestLinkedObject(): AnswerRequestSurvey.LinkedObject = AnswerRequestSurvey.LinkedObject(
    type = type,
    id = id
)
