/*
 * One survey item's answer with the objects it concerns; answerId may be null.
 */
package com.pritelor.library.feature.surveys.data.answer

import com.pritelor.library.feature.surveys.data.LinkedObject

data class SurveyAnswer(
    val surveyId: String,
    val linkedObjects: List<LinkedObject>,
    val surveyItemId: String,
    val answerId: String?
)
