/*
 * One saved search query, which is the whole row of searchHistoryItem.
 */
package com.github.torsavia.db.obj

data class SearchHistoryItem(
    val query: String,
)
