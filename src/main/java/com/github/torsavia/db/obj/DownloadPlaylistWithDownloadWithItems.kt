package com.github.torsavia.db.obj

/** As DownloadPlaylistWithDownload, with each download carrying its items and chapters. */
data class DownloadPlaylistWithDownloadWithItems(
    val downloadPlaylist: DownloadPlaylist,
    val downloadVideos: List<DownloadWithItems>,
)
