/*
 * Supplies the SQL for a SharedSQLiteStatement chosen by classId. The base class compiles it once
 * and hands the same statement out through acquire and release, so callers bind parameters on each
 * use and must release it afterwards.
 */
package com.github.torsavia.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DownloadStatement(__db: RoomDatabase, private val classId: Int) : SharedSQLiteStatement(__db) {
    override fun createQuery(): String {
        // DownloadDao_Impl uses ids 0 and 2; any id not listed, including 9 to 21, gets the
        // unfiltered feedItem delete.
        when (classId) {
            0 -> {
                return "DELETE FROM downloaditem WHERE id = ?"
            }

            1 -> {
                return "DELETE FROM customInstance"
            }

            2 -> {
                return "DELETE FROM downloadplaylistvideoscrossref WHERE playlistId = ?"
            }

            3 -> {
                return "DELETE FROM localPlaylistItem WHERE playlistId = ? AND videoId = ?"
            }

            4 -> {
                return "DELETE FROM localSubscription WHERE channelId = ?"
            }

            5 -> {
                return "DELETE FROM searchHistoryItem"
            }

            6 -> {
                return "DELETE FROM subscriptionGroups WHERE name = ?"
            }

            7 -> {
                // Removes feed items whose uploaded value is below the bound value, but keeps rows
                // whose uploaded is -1.
                return "DELETE FROM feedItem WHERE (uploaded < ? AND uploaded != -1)"
            }

            8 -> {
                return "DELETE FROM feedItem WHERE uploaderUrl = ?"
            }

            22 -> {
                return "DELETE FROM playlistBookmark WHERE playlistId = ?"
            }

            23 -> {
                return "DELETE FROM playlistBookmark"
            }

            24 -> {
                return "DELETE FROM watchHistoryItem WHERE videoId = ?"
            }

            25 -> {
                return "DELETE FROM watchHistoryItem"
            }

            26 -> {
                return "DELETE FROM watchPosition"
            }

            else -> {
                return "DELETE FROM feedItem"
            }
        }
    }
}
