/*
 * A downloaded playlist keyed by playlistId; thumbnail path and description may be null.
 */
package com.github.torsavia.db.obj

import java.nio.file.Path

data class DownloadPlaylist(
    val playlistId: String,
    val title: String,
    val thumbnailPath: Path?,
    val description: String?,
)
