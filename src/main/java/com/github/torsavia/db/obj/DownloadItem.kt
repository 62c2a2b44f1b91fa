/*
 * One file of a download, joined to it by videoId; type picks audio, video or subtitle, and url,
 * format, quality and language may be null.
 */
package com.github.torsavia.db.obj

import com.github.torsavia.enums.FileType
import java.nio.file.Path

data class DownloadItem(
    val id: Int,
    val type: FileType,
    val videoId: String,
    val fileName: String,
    val path: Path,
    val url: String?,
    val format: String?,
    val quality: String?,
    val language: String?,
    val downloadSize: Long,
)
