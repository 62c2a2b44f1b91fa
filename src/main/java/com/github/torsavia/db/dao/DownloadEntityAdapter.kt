/*
 * Runs a DELETE or UPDATE for one entity, with the table and entity type picked by classId.
 * createQuery returns the SQL for that id and bind fills its placeholders from the entity, so both
 * when blocks must agree on the id, the entity type and the number and order of parameters. The
 * entity arrives as Any and is cast in each branch, so a classId that does not match the entity
 * fails with ClassCastException during bind. Ids 0, 1, 2, 3, 5 and 6 delete by one key, while 4
 * and every other id run full-row updates.
 */
package com.github.torsavia.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.github.torsavia.api.JsonHelper
import com.github.torsavia.db.obj.CustomInstance
import com.github.torsavia.db.obj.Download
import com.github.torsavia.db.obj.DownloadPlaylist
import com.github.torsavia.db.obj.PlaylistBookmark
import com.github.torsavia.db.obj.SearchHistoryItem
import com.github.torsavia.db.obj.SubscriptionGroup
import com.github.torsavia.db.obj.SubscriptionsFeedItem
import com.github.torsavia.db.obj.WatchHistoryItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * classId is fixed per instance, so one adapter serves exactly one statement.
 */
class DownloadEntityAdapter(__db: RoomDatabase, private val classId: Int) :
    EntityDeletionOrUpdateAdapter<Any>(__db) {

    /**
     * handle on the base class calls bind once for each entity before it executes the statement.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any
    ) {
        when (classId) {
            0 -> {
                statement.bindString(1, (entity as Download).videoId)
            }

            1 -> {
                statement.bindString(1, (entity as CustomInstance).name)
            }

            2 -> {
                statement.bindString(1, (entity as DownloadPlaylist).playlistId)
            }

            3 -> {
                statement.bindString(1, (entity as SearchHistoryItem).query)
            }

            4 -> {
                statement.bindString(1, (entity as SubscriptionGroup).name)
                // Channels are stored as a JSON array of strings, encoded with JsonHelper.json.
                val _tmp: String = JsonHelper.json.encodeToString(ListSerializer(String.serializer()), entity.channels)
                statement.bindString(2, _tmp)
                statement.bindLong(3, entity.index.toLong())
                // Slot 4 is the WHERE key, so the row matched is the one whose name equals the
                // entity's name; slots 1 to 3 rewrite name, channels and index.
                statement.bindString(4, entity.name)
            }

            5 -> {
                statement.bindString(1, (entity as PlaylistBookmark).playlistId)
            }

            6 -> {
                statement.bindString(1, (entity as WatchHistoryItem).videoId)
            }

            else -> {
                // Every classId other than 0 to 6 lands here and expects a SubscriptionsFeedItem;
                // it fills 13 slots, the 12 SET columns plus videoId again for the WHERE clause.
                statement.bindString(1, (entity as SubscriptionsFeedItem).videoId)
                val _tmpTitle = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpTitle)
                }
                val _tmpThumbnail = entity.thumbnail
                if (_tmpThumbnail == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpThumbnail)
                }
                val _tmpUploaderName = entity.uploaderName
                if (_tmpUploaderName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpUploaderName)
                }
                val _tmpUploaderUrl = entity.uploaderUrl
                if (_tmpUploaderUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpUploaderUrl)
                }
                val _tmpUploaderAvatar = entity.uploaderAvatar
                if (_tmpUploaderAvatar == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpUploaderAvatar)
                }
                val _tmpDuration = entity.duration
                if (_tmpDuration == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpDuration)
                }
                val _tmpViews = entity.views
                if (_tmpViews == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpViews)
                }
                // Booleans are stored as 1 or 0; uploaded is bound as a plain long with no null
                // case.
                val _tmp = if (entity.uploaderVerified) 1L else 0L
                statement.bindLong(9, _tmp)
                statement.bindLong(10, entity.uploaded)
                val _tmpShortDescription = entity.shortDescription
                if (_tmpShortDescription == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpShortDescription)
                }
                val _tmp_1 = if (entity.isShort) 1L else 0L
                statement.bindLong(12, _tmp_1)
                statement.bindString(13, entity.videoId)
            }
        }
    }


    /**
     * The text for each id must match the bind branch with the same id, placeholder for
     * placeholder.
     */
    override fun createQuery(): String =
        when (classId) {
            0 -> "DELETE FROM `download` WHERE `videoId` = ?"
            1 -> "DELETE FROM `customInstance` WHERE `name` = ?"
            2 -> "DELETE FROM `downloadPlaylist` WHERE `playlistId` = ?"
            3 -> "DELETE FROM `searchHistoryItem` WHERE `query` = ?"
            // OR ABORT makes a constraint conflict fail the statement and undo its changes instead
            // of replacing rows.
            4 -> "UPDATE OR ABORT `subscriptionGroups` SET `name` = ?,`channels` = ?,`index` = ? WHERE `name` = ?"
            5 -> "DELETE FROM `playlistBookmark` WHERE `playlistId` = ?"
            6 -> "DELETE FROM `watchHistoryItem` WHERE `videoId` = ?"
            else -> "UPDATE OR ABORT `feedItem` SET `videoId` = ?,`title` = ?,`thumbnail` = ?,`uploaderName` = ?,`uploaderUrl` = ?,`uploaderAvatar` = ?,`duration` = ?,`views` = ?,`uploaderVerified` = ?,`uploaded` = ?,`shortDescription` = ?,`isShort` = ? WHERE `videoId` = ?"
        }
}
