/*
 * A watch history row keyed by videoId; every field but videoId and isShort may be null, and
 * DaoTest reads each back unchanged.
 */
package com.github.torsavia.db.obj

import kotlinx.datetime.LocalDate

data class WatchHistoryItem(
    val videoId: String,
    val title: String?,
    val uploadDate: LocalDate?,
    val uploader: String?,
    val uploaderUrl: String?,
    val uploaderAvatar: String?,
    val thumbnailUrl: String?,
    val duration: Long?,
    val isShort: Boolean,
)
