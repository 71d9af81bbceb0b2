/*
 * Moves surveys, survey links and survey items into and out of the local database. Each model
 * becomes ContentValues keyed by its table's column names, and rows are read back from a SQLCipher
 * Cursor by fixed column-index constants. Booleans are stored as ints through flagToInt and
 * restored with intToFlag. A survey row holds no items; toSurvey attaches them from a lookup keyed
 * by survey id that the caller passes in.
 */
package com.pritelor.library.feature.surveys.storage.mapper

import android.content.ContentValues
import com.pritelor.library.feature.surveys.data.survey.Survey
import com.pritelor.library.feature.surveys.data.survey.SurveyItem
import com.pritelor.library.feature.surveys.data.survey.SurveyItemModel
import com.pritelor.library.feature.surveys.data.survey.SurveyLink
import com.pritelor.library.feature.surveys.util.flagToInt
import com.pritelor.library.feature.surveys.util.intToFlag
import net.sqlcipher.Cursor

/*
 * Storage to model mapper for Survey, SurveyLink, SurveyItem.
 */

fun Survey.toContentValues(): ContentValues = ContentValues().apply {
    // Writes use SurveyTable column names, while toSurvey reads by SurveyTable index constants, so
    // a new column needs both a name here and a matching index there to round-trip.
    put(SurveyTable.COLUMN_ID, id)
    put(SurveyTable.COLUMN_TITLE, title)
    // Stored as an int through flagToInt rather than as a boolean; isLocked below is handled the
    // same way.
    put(SurveyTable.COLUMN_PUBLISHED, isPublished.flagToInt())
    put(SurveyTable.COLUMN_DESCRIPTION, description)
    put(SurveyTable.COLUMN_URL, url)
    put(SurveyTable.COLUMN_TYPE, type)
    put(SurveyTable.COLUMN_LINK_TYPE, linkType)
    put(SurveyTable.COLUMN_LINK, link)
    put(SurveyTable.COLUMN_LOCKED, isLocked.flagToInt())
}

/**
 * Reads only the cursor's current row, so the caller must already have moved the cursor onto a
 * row. The indices are positional and must match the column order of the query that produced the
 * cursor.
 */
fun Cursor.toSurvey(surveyItemsLookup: Map<String, List<SurveyItemModel>>): Survey {
    val surveyId = getString(SurveyTable.ID_INDEX)
    val title = getString(SurveyTable.TITLE_INDEX)
    // intToFlag reverses the flagToInt used on write, so a published survey written through
    // toContentValues reads back as published.
    val isPublished = getInt(SurveyTable.PUBLISHED_INDEX).intToFlag()
    val description = getString(SurveyTable.DESCRIPTION_INDEX)
    val url = getString(SurveyTable.URL_INDEX)
    val type = getString(SurveyTable.TYPE_INDEX)
    val linkType = getString(SurveyTable.LINK_TYPE_INDEX)
    val link = getString(SurveyTable.LINK_INDEX)
    val isLocked = getInt(SurveyTable.LOCKED_INDEX).intToFlag()

    return Survey(
        id = surveyId,
        title = title,
        isPublished = isPublished,
        description = description,
        url = url,
        type = type,
        linkType = linkType,
        link = link,
        isLocked = isLocked,
        itemModels = surveyItemsLookup[surveyId].orEmpty()
    )
}

/**
 * The survey id is kept in its own column, which is how a link row is tied to its survey row;
 * visibility is stored as an int flag.
 */
fun SurveyLink.toContentValues(): ContentValues = ContentValues().apply {
    put(SurveyLinkEntry.COLUMN_ID, id)
    put(SurveyLinkEntry.COLUMN_SURVEY, surveyId)
    put(SurveyLinkEntry.COLUMN_VISIBILITY, isVisible.flagToInt())
    put(SurveyLinkEntry.COLUMN_TYPE, type)
    put(SurveyLinkEntry.COLUMN_URL, url)
}

/**
 * The position and the meta and extra JSON strings are stored exactly as they are on the model, so
 * item order after a reload depends on the stored position.
 */
fun SurveyItem.toContentValues(): ContentValues = ContentValues().apply {
    put(SurveyItemEntry.COLUMN_ID, id)
    put(SurveyItemEntry.COLUMN_TITLE, title)
    put(SurveyItemEntry.COLUMN_TYPE, type)
    put(SurveyItemEntry.COLUMN_DESCRIPTION, description)
    put(SurveyItemEntry.COLUMN_REQUIRED, isRequired.flagToInt())
    put(SurveyItemEntry.COLUMN_POSITION, position)
    put(SurveyItemEntry.COLUMN_IMAGE, imageUrl)
    put(SurveyItemEntry.COLUMN_SURVEY, surveyId)
    put(SurveyItemEntry.COLUMN_META, meta)
    put(SurveyItemEntry.COLUMN_EXTRA, extra)
}

/**
 * The counterpart of SurveyItem.toContentValues: meta and extra come back as the same JSON text
 * that was written, and the required flag is turned back into a Boolean with intToFlag.
 */
fun Cursor.toSurveyItem(): SurveyItem = SurveyItem(
    id = getString(SurveyItemEntry.ID_INDEX),
    title = getString(SurveyItemEntry.TITLE_INDEX),
    type = getString(SurveyItemEntry.TYPE_INDEX),
    description = getString(SurveyItemEntry.DESCRIPTION_INDEX),
    isRequired = getInt(SurveyItemEntry.REQUIRED_INDEX).intToFlag(),
    position = getInt(SurveyItemEntry.POSITION_INDEX),
    imageUrl = getString(SurveyItemEntry.IMAGE_INDEX),
    surveyId = getString(SurveyItemEntry.SURVEY_INDEX),
    meta = getString(SurveyItemEntry.META_INDEX),
    extra = getString(SurveyItemEntry.EXTRA_INDEX)
)
