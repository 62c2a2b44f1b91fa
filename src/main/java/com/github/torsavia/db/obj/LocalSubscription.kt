/*
 * A subscribed channel row; DaoTest stores verified as 1 or 0.
 */
package com.github.torsavia.db.obj

data class LocalSubscription(
    val channelId: String,
    val name: String?,
    val avatar: String?,
    val verified: Boolean,
)
