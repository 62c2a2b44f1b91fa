/*
 * A bookmarked playlist row keyed by playlistId; only the id and video count are non-null.
 */
package com.github.torsavia.db.obj

data class PlaylistBookmark(
    val playlistId: String,
    val playlistName: String?,
    val thumbnailUrl: String?,
    val uploader: String?,
    val uploaderUrl: String?,
    val uploaderAvatar: String?,
    val videos: Int,
)
