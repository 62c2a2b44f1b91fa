package com.github.torsavia.db.obj

/** A feed video; uploaded -1 marks an item that is kept whatever the age cutoff. */
data class SubscriptionsFeedItem(
    val videoId: String,
    val title: String?,
    val thumbnail: String?,
    val uploaderName: String?,
    val uploaderUrl: String?,
    val uploaderAvatar: String?,
    val duration: Long?,
    val views: Long?,
    val uploaderVerified: Boolean,
    val uploaded: Long,
    val shortDescription: String?,
    val isShort: Boolean,
)
