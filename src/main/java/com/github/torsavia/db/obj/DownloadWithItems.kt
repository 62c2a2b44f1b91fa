package com.github.torsavia.db.obj

/** A download with the items and chapters whose videoId is its own. */
data class DownloadWithItems(
    val download: Download,
    val downloadItems: List<DownloadItem>,
    val downloadChapters: List<DownloadChapter>,
)
