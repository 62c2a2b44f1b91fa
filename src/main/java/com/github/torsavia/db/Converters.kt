package com.github.torsavia.db

import kotlinx.datetime.LocalDate

/**
 * Type converters of the database. Room is handed this object with addTypeConverter, because
 * SubscriptionsFeedDao_Impl lists it among its required converters.
 */
object Converters {
    /** Reads a date stored as ISO-8601 text, as LocalDate.toString writes it; null stays null. */
    fun stringToLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }
}
