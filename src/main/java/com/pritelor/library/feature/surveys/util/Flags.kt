/*
 * Converts booleans to and from stored integer flags; any nonzero reads true.
 */
package com.pritelor.library.feature.surveys.util

/** Flags are stored as 1 and 0. */
fun Boolean.flagToInt(): Int = if (this) 1 else 0

fun Int.intToFlag(): Boolean = this != 0
