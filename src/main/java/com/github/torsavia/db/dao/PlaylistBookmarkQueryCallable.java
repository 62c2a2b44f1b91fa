/*
 * Turns a query result into at most one answer: the first row's playlist bookmark, or the first
 * column of the first row read as a flag. Each branch frees both cursor and statement before it
 * returns or throws, so an instance serves one run.
 */
package com.github.torsavia.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.PlaylistBookmark;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * Two single-row reads on the DAO's __db. Case 0 returns one PlaylistBookmark or null,
 * and any other value returns a Boolean.
 */
public final class PlaylistBookmarkQueryCallable implements Callable {
    public final int classId;
    public final RoomSQLiteQuery statement;
    public final PlaylistBookmarkDao_Impl dao;

    public PlaylistBookmarkQueryCallable(PlaylistBookmarkDao_Impl dao, RoomSQLiteQuery statement, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                Cursor query = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.statement, false);
                try {
                    // All seven indexes are resolved before moveToFirst, so a missing column
                    // throws even when the result has no rows.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "playlistName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "thumbnailUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "uploader");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "uploaderUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "uploaderAvatar");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "videos");
                    // Stays null when the result is empty, which is how a caller learns that no
                    // bookmark matched.
                    PlaylistBookmark playlistBookmark = null;
                    // Only the first row is used; any later rows are ignored.
                    if (query.moveToFirst()) {
                        // playlistId and videos are read without isNull checks, while the five
                        // text fields between them pass null through when the column is NULL.
                        playlistBookmark = new PlaylistBookmark(query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7));
                    }
                    return playlistBookmark;
                } finally {
                    query.close();
                    this.statement.release();
                }
            default:
                Cursor query2 = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.statement, false);
                try {
                    // A first-column value of 0 gives false, any other number gives true, and an
                    // empty result gives false.
                    Boolean valueOf = query2.moveToFirst() ? Boolean.valueOf(query2.getInt(0) != 0) : Boolean.FALSE;
                    query2.close();
                    this.statement.release();
                    return valueOf;
                } catch (Throwable th) {
                    query2.close();
                    this.statement.release();
                    throw th;
                }
        }
    }
}
