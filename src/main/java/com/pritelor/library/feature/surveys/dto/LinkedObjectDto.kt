/*
 * A linked object's type and id, both text, as answer DTOs carry them.
 */
package com.pritelor.library.feature.surveys.dto

data class LinkedObjectDto(val type: String, val id: String)
