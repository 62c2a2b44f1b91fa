package com.github.torsavia.db.obj

/** A named group of channels; channels are stored as a JSON array of channel ids. */
data class SubscriptionGroup(
    val name: String,
    val index: Int,
    val channels: List<String>,
)
