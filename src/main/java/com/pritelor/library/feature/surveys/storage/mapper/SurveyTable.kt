/*
 * Column names and fixed positions for the survey table.
 */
package com.pritelor.library.feature.surveys.storage.mapper

/** Columns of the survey table; each _INDEX is the column's position in this order. */
object SurveyTable {
    const val COLUMN_ID = "id"
    const val COLUMN_TITLE = "title"
    const val COLUMN_PUBLISHED = "published"
    const val COLUMN_DESCRIPTION = "description"
    const val COLUMN_URL = "url"
    const val COLUMN_TYPE = "type"
    const val COLUMN_LINK_TYPE = "link_type"
    const val COLUMN_LINK = "link"
    const val COLUMN_LOCKED = "locked"

    /**
     * These match a SELECT listing the columns in the order above, from id at 0 to locked at 8;
     * any other order shifts every index.
     */
    const val ID_INDEX = 0
    const val TITLE_INDEX = 1
    const val PUBLISHED_INDEX = 2
    const val DESCRIPTION_INDEX = 3
    const val URL_INDEX = 4
    const val TYPE_INDEX = 5
    const val LINK_TYPE_INDEX = 6
    const val LINK_INDEX = 7
    const val LOCKED_INDEX = 8
}
