/*
 * ORDER BY text sorting by entity_name case-insensitively, the column EventAdapter's query
 * provides.
 */
package com.pritelor.catalog

object EntityCatalog {
    /** Participants in order of their entity's name. */
    fun participantSortOrder() = "entity_name COLLATE NOCASE"
}
