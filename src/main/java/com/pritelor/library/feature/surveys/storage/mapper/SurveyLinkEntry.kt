/*
 * Column names for the survey link table; unlike the other tables it defines no indexes.
 */
package com.pritelor.library.feature.surveys.storage.mapper

/** Columns of the survey link table. */
object SurveyLinkEntry {
    const val COLUMN_ID = "id"
    const val COLUMN_SURVEY = "survey"
    const val COLUMN_VISIBILITY = "visibility"
    const val COLUMN_TYPE = "type"
    const val COLUMN_URL = "url"
}
