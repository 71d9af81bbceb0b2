/*
 * Column names and positions for the survey item table, so code reading a cursor can use fixed
 * indexes.
 */
package com.pritelor.library.feature.surveys.storage.mapper

/** Columns of the survey item table; each _INDEX is the column's position in this order. */
object SurveyItemEntry {
    const val COLUMN_ID = "id"
    const val COLUMN_TITLE = "title"
    const val COLUMN_TYPE = "type"
    const val COLUMN_DESCRIPTION = "description"
    const val COLUMN_REQUIRED = "required"
    const val COLUMN_POSITION = "position"
    const val COLUMN_IMAGE = "image"
    const val COLUMN_SURVEY = "survey"
    const val COLUMN_META = "meta"
    const val COLUMN_EXTRA = "extra"

    /**
     * Valid only when a query selects the columns in the order listed above; for example
     * REQUIRED_INDEX 4 reads required, the fifth column.
     */
    const val ID_INDEX = 0
    const val TITLE_INDEX = 1
    const val TYPE_INDEX = 2
    const val DESCRIPTION_INDEX = 3
    const val REQUIRED_INDEX = 4
    const val POSITION_INDEX = 5
    const val IMAGE_INDEX = 6
    const val SURVEY_INDEX = 7
    const val META_INDEX = 8
    const val EXTRA_INDEX = 9
}
