package com.pritelor.library.feature.surveys.data

/** An object of the guide that an answer is about. */
data class LinkedObject(val type: String, val id: String)
