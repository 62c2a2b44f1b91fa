package com.github.torsavia.enums

/** The kind of file a download item holds; stored as its name. */
enum class FileType {
    AUDIO,
    VIDEO,
    SUBTITLE,
}
