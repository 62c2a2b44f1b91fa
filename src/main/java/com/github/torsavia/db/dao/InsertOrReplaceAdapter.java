/*
 * Feeds entities into INSERT OR REPLACE statements. Room's EntityInsertionAdapter gets the SQL
 * from createQuery, compiles it, and calls bind with each entity before executing. Placeholders
 * are bound by position from 1, so bind and createQuery must switch on the same classId and list a
 * table's columns in the same order. Nullable text goes through bindText, and the one nullable
 * number, duration, is checked inline.
 */
package com.github.torsavia.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.torsavia.api.JsonHelper;
import com.github.torsavia.db.obj.CustomInstance;
import com.github.torsavia.db.obj.PlaylistBookmark;
import com.github.torsavia.db.obj.SearchHistoryItem;
import com.github.torsavia.db.obj.SubscriptionGroup;
import com.github.torsavia.db.obj.WatchHistoryItem;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * One insertion adapter for several tables. classId picks both the binding in bind and the
 * SQL in createQuery: 1 customInstance, 6 searchHistoryItem, 7 subscriptionGroups,
 * 9 playlistBookmark, any other value watchHistoryItem. Each insert replaces the row that has the
 * same key.
 */
public final class InsertOrReplaceAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Any value other than 1, 6, 7 or 9 takes the watchHistoryItem branch in both methods. The
     * entity passed to bind must then be a WatchHistoryItem, or the cast throws
     * ClassCastException.
     */
    public final int classId;

    public InsertOrReplaceAdapter(RoomDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    /**
     * Binds a nullable text as SQL NULL or as the text.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        // Used for the columns that SCHEMA marks NULL. Key and non-null columns are bound with
        // bindString or bindLong directly.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.classId) {
            case 1:
                // All three customInstance columns are NOT NULL, so each is bound with bindString
                // and no null check.
                CustomInstance customInstance = (CustomInstance) entity;
                statement.bindString(1, customInstance.getName());
                statement.bindString(2, customInstance.getApiUrl());
                statement.bindString(3, customInstance.getFrontendUrl());
                return;
            case 6:
                statement.bindString(1, ((SearchHistoryItem) entity).getQuery());
                return;
            case 7:
                // channels are stored as a JSON array of strings, as DownloadEntityAdapter writes them.
                SubscriptionGroup subscriptionGroup = (SubscriptionGroup) entity;
                statement.bindString(1, subscriptionGroup.getName());
                // The list is encoded as compact JSON. For example, channels a and b become
                // ["a","b"], and an empty list becomes [].
                statement.bindString(2, JsonHelper.INSTANCE.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), subscriptionGroup.getChannels()));
                statement.bindLong(3, subscriptionGroup.getIndex());
                return;
            case 9:
                PlaylistBookmark playlistBookmark = (PlaylistBookmark) entity;
                statement.bindString(1, playlistBookmark.getPlaylistId());
                bindText(statement, 2, playlistBookmark.getPlaylistName());
                bindText(statement, 3, playlistBookmark.getThumbnailUrl());
                bindText(statement, 4, playlistBookmark.getUploader());
                bindText(statement, 5, playlistBookmark.getUploaderUrl());
                bindText(statement, 6, playlistBookmark.getUploaderAvatar());
                statement.bindLong(7, playlistBookmark.getVideos());
                return;
            default:
                // The date is stored as ISO-8601 text, which LocalDate.parse in the readers reads
                // back, and isShort as 1 or 0.
                WatchHistoryItem watchHistoryItem = (WatchHistoryItem) entity;
                statement.bindString(1, watchHistoryItem.getVideoId());
                bindText(statement, 2, watchHistoryItem.getTitle());
                // Null is checked before toString, so a missing date binds SQL NULL instead of
                // throwing.
                bindText(statement, 3, watchHistoryItem.getUploadDate() == null ? null : watchHistoryItem.getUploadDate().toString());
                bindText(statement, 4, watchHistoryItem.getUploader());
                bindText(statement, 5, watchHistoryItem.getUploaderUrl());
                bindText(statement, 6, watchHistoryItem.getUploaderAvatar());
                bindText(statement, 7, watchHistoryItem.getThumbnailUrl());
                // duration is boxed, so it is checked for null first. Passing null straight to
                // bindLong would throw NullPointerException on unboxing.
                if (watchHistoryItem.getDuration() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, watchHistoryItem.getDuration());
                }
                statement.bindLong(9, watchHistoryItem.isShort() ? 1L : 0L);
                return;
        }
    }

    @Override
    public final String createQuery() {
        // Placeholder order must match the indexes used in bind for the same classId; for 9,
        // playlistId is ?1 and videos is ?7. On a key conflict SQLite deletes the old row and
        // inserts the new one, so saving the same search query twice leaves one row.
        switch (this.classId) {
            case 1:
                return "INSERT OR REPLACE INTO `customInstance` (`name`,`apiUrl`,`frontendUrl`) VALUES (?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `searchHistoryItem` (`query`) VALUES (?)";
            case 7:
                // index is quoted with backticks because INDEX is an SQL keyword.
                return "INSERT OR REPLACE INTO `subscriptionGroups` (`name`,`channels`,`index`) VALUES (?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `playlistBookmark` (`playlistId`,`playlistName`,`thumbnailUrl`,`uploader`,`uploaderUrl`,`uploaderAvatar`,`videos`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `watchHistoryItem` (`videoId`,`title`,`uploadDate`,`uploader`,`uploaderUrl`,`uploaderAvatar`,`thumbnailUrl`,`duration`,`isShort`) VALUES (?,?,?,?,?,?,?,?,?)";
        }
    }
}
