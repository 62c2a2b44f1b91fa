/*
 * One chapter joined to a download through videoId; only thumbnailUrl may be null.
 */
package com.github.torsavia.db.obj

data class DownloadChapter(
    val id: Long,
    val videoId: String,
    val name: String,
    val start: Long,
    val thumbnailUrl: String?,
)
