/*
 * Links one download playlist to one download through their two ids.
 */
package com.github.torsavia.db.obj

data class DownloadPlaylistVideosCrossRef(
    val playlistId: String,
    val videoId: String,
)
