package com.github.torsavia.db.obj

/** A download playlist with the downloads linked to it through DownloadPlaylistVideosCrossRef. */
data class DownloadPlaylistWithDownload(
    val downloadPlaylist: DownloadPlaylist,
    val downloadVideos: List<Download>,
)
