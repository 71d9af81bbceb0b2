/*
 * Fields every kind of answer DTO must expose; its linked objects are LinkedObjectDto and answerId
 * may be null.
 */
package com.pritelor.library.feature.surveys.dto.answer

import com.pritelor.library.feature.surveys.dto.LinkedObjectDto

/** An answer to one survey item; value is the answer in the item's own form. */
interface SurveyAnswerDto {
    val surveyId: String
    val linkedObjects: List<LinkedObjectDto>
    val surveyItemId: String
    val answerId: String?
    val value: Any?
}
