/*
 * Checks the survey mappers between network DTOs, domain objects, request objects and stored
 * ContentValues. A local transformer supplies the item models, and a MatrixCursor built from
 * ContentValues lets the storage mappers read back what they wrote. Answer DTOs are also checked
 * for equality by value.
 */
package com.pritelor.library.feature.surveys

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.pritelor.library.feature.surveys.answer.mapper.toAnswerRequestSurvey
import com.pritelor.library.feature.surveys.answer.mapper.toSurveyAnswer
import com.pritelor.library.feature.surveys.data.LinkedObject
import com.pritelor.library.feature.surveys.data.answer.SurveyAnswer
import com.pritelor.library.feature.surveys.data.answer.remote.AnswerRequest.AnswerRequestSurvey
import com.pritelor.library.feature.surveys.data.answer.remote.AnswersResponse.AnswerData.AnswerDto
import com.pritelor.library.feature.surveys.data.survey.Survey
import com.pritelor.library.feature.surveys.data.survey.SurveyItem
import com.pritelor.library.feature.surveys.data.survey.SurveyItemModel
import com.pritelor.library.feature.surveys.data.survey.SurveyItemTransformer
import com.pritelor.library.feature.surveys.data.survey.SurveyLink
import com.pritelor.library.feature.surveys.data.survey.remote.SurveysResponse.SurveyData.SurveyDto
import com.pritelor.library.feature.surveys.domain.mapper.toLink
import com.pritelor.library.feature.surveys.domain.mapper.toSurvey
import com.pritelor.library.feature.surveys.dto.LinkedObjectDto
import com.pritelor.library.feature.surveys.dto.answer.MultiSelectQuestionAnswerDTO
import com.pritelor.library.feature.surveys.dto.answer.RatingQuestionAnswerDTO
import com.pritelor.library.feature.surveys.dto.answer.SingleSelectQuestionAnswerDTO
import com.pritelor.library.feature.surveys.dto.answer.SurveyAnswerDto
import com.pritelor.library.feature.surveys.dto.answer.TextQuestionAnswerDTO
import com.pritelor.library.feature.surveys.dto.answer.TrueFalseQuestionAnswerDTO
import com.pritelor.library.feature.surveys.storage.mapper.SurveyItemEntry
import com.pritelor.library.feature.surveys.storage.mapper.SurveyLinkEntry
import com.pritelor.library.feature.surveys.storage.mapper.SurveyTable
import com.pritelor.library.feature.surveys.storage.mapper.toContentValues
import com.pritelor.library.feature.surveys.storage.mapper.toSurvey
import com.pritelor.library.feature.surveys.storage.mapper.toSurveyItem
import android.content.ContentValues
import net.sqlcipher.MatrixCursor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyMappersTest {
    /** The caller's model of an item; items of type "note" get none. */
    private data class Model(val item: SurveyItem) : SurveyItemModel

    private val transformer = object : SurveyItemTransformer {
        // A null result is how an item is left out of the mapped survey.
        override fun transform(item: SurveyItem) = if (item.type == "note") null else Model(item)
    }

    private fun item(id: String, type: String, position: Int, required: Boolean = true) =
            SurveyItem(id, "Q$id", type, null, required, position, null, "s1", "{\"max\":5}", "null")

    /**
     * The fields follow SurveyDto's order, plus the url that toSurvey receives as a separate
     * argument.
     */
    private fun survey(models: List<SurveyItemModel>) =
            Survey("s1", "Feedback", false, "About the day", "https://u", "poll", "event", "1", true, models)

    /** A cursor over one row of values, in the given column order. */
    private fun cursorOf(values: ContentValues, vararg columns: String) =
            MatrixCursor(columns).apply { addRow(columns.map { values.get(it) }.toTypedArray()); moveToFirst() }

    @Test
    fun surveyDtoMapsWithTheCallersItemModels() {
        // Items take their id and position from their index, so dropping the note at index 1
        // leaves ids 0 and 2 with positions 0 and 2.
        val items = listOf("text", "note", "rating").mapIndexed { i, type ->
            SurveyDto.SurveyItemDto("$i", "Q$i", type, null, false, null, JsonObject().apply { addProperty("max", 5) }, JsonNull.INSTANCE)
        }
        val dto = SurveyDto("s1", "Feedback", true, "About the day", "poll", "event", "1", true, items)

        // Worked trace: the DTO's survey flag true is expected as false, each item's required
        // false as true, and the link's flag true as false, with survey id s1 added to the link.
        assertEquals(survey(listOf(Model(item("0", "text", 0)), Model(item("2", "rating", 2)))), dto.toSurvey("https://u", transformer))
        assertEquals(SurveyLink("l1", "s1", false, "web", "https://l"), SurveyDto.SurveyLinkDto("l1", true, "web", "https://l").toLink("s1"))
    }

    @Test
    fun answerDtoMapsToAnswerAndToRequest() {
        // The answer keeps all four values. The request keeps the survey id, the linked objects
        // and a1, but not i1.
        val answer = AnswerDto("s1", listOf(AnswerDto.AnswerLinkedObjectDto("event", "1")), "i1", "a1").toSurveyAnswer()
        assertEquals(SurveyAnswer("s1", listOf(LinkedObject("event", "1")), "i1", "a1"), answer)
        assertEquals(AnswerRequestSurvey("s1", listOf(AnswerRequestSurvey.LinkedObject("event", "1")), "a1"), answer.toAnswerRequestSurvey())
    }

    @Test
    fun surveyAndItemComeBackFromTheirStoredValues() {
        val models = listOf(Model(item("0", "text", 0)))
        val surveyColumns = with(SurveyTable) { arrayOf(COLUMN_ID, COLUMN_TITLE, COLUMN_PUBLISHED, COLUMN_DESCRIPTION,
                COLUMN_URL, COLUMN_TYPE, COLUMN_LINK_TYPE, COLUMN_LINK, COLUMN_LOCKED) }
        // Stored survey rows hold no items. toSurvey takes them from a map keyed by survey id, and
        // an empty map gives an empty model list.
        assertEquals(survey(models), cursorOf(survey(models).toContentValues(), *surveyColumns).toSurvey(mapOf("s1" to models)))
        assertEquals(survey(emptyList()), cursorOf(survey(models).toContentValues(), *surveyColumns).toSurvey(emptyMap()))

        val item = item("3", "rating", 3, required = false)
        val itemColumns = with(SurveyItemEntry) { arrayOf(COLUMN_ID, COLUMN_TITLE, COLUMN_TYPE, COLUMN_DESCRIPTION,
                COLUMN_REQUIRED, COLUMN_POSITION, COLUMN_IMAGE, COLUMN_SURVEY, COLUMN_META, COLUMN_EXTRA) }
        // required false and position 3 differ from the defaults, so the round trip shows that
        // both are stored and read back.
        assertEquals(item, cursorOf(item.toContentValues(), *itemColumns).toSurveyItem())

        val link = SurveyLink("l1", "s1", true, "web", "https://l").toContentValues()
        // The link's true flag is stored as the integer 1.
        assertEquals(1, link.getAsInteger(SurveyLinkEntry.COLUMN_VISIBILITY))
    }

    @Test
    fun answerDtosAreEqualByValue() {
        val links = listOf(LinkedObjectDto("event", "1"))
        // Each builder takes the fourth constructor value, so the loop can build one DTO kind
        // twice with equal values or with a null instead.
        val answers: List<(String?) -> SurveyAnswerDto> = listOf(
                { TextQuestionAnswerDTO("s1", links, "i1", it, "Great") },
                { SingleSelectQuestionAnswerDTO("s1", links, "i1", it, "b") },
                { MultiSelectQuestionAnswerDTO("s1", links, "i1", it, listOf("a", "c")) },
                { RatingQuestionAnswerDTO("s1", links, "i1", it, 4) },
                { TrueFalseQuestionAnswerDTO("s1", links, "i1", it, "true") })
        for (answer in answers) {
            assertEquals(answer("a1"), answer("a1"))
            assertEquals(answer("a1").hashCode(), answer("a1").hashCode())
            assertEquals(answer("a1").toString(), answer("a1").toString())
            // A null in place of a1 must break equality.
            assertNotEquals(answer("a1"), answer(null))
        }
    }
}
