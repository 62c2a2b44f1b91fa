/*
 * Executes a watch history query and returns either a list of WatchHistoryItem objects or a single
 * Int read from the first column. The list branch builds items the same way as
 * WatchHistoryItemCallable's list branch, except that upload-date text goes through
 * Converters.stringToLocalDate. Both branches close the cursor and release the statement in
 * finally, so one instance serves one call. WatchHistoryDao_Impl.getSize uses classId 1 to get its
 * row count.
 */
package com.github.torsavia.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.github.torsavia.db.obj.WatchHistoryItem
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import com.github.torsavia.db.Converters.stringToLocalDate
import kotlinx.datetime.LocalDate

/**
 * Runs [statement]; classId 0 maps every row to a [WatchHistoryItem],
 * any other value reads the first column of the first row as a count.
 */
class WatchHistoryQueryCallable(
    public val dao: WatchHistoryDao_Impl,
    public val statement: RoomSQLiteQuery,
    public val classId: Int,
) : Callable<Any?> {
    public override fun call(): Any? {
        // Only 0 selects the item list; every other classId reads a single number.
        when(classId){
            0 -> {
                // The false argument tells Room not to copy the cursor into memory before the rows
                // are read.
                val _cursor: Cursor = query(dao.__db, statement, false)
                try {
                    // Each lookup throws if the query lacks that column, so the statement must
                    // select all nine.
                    val _cursorIndexOfVideoId: Int =
                        getColumnIndexOrThrow(_cursor, "videoId")
                    val _cursorIndexOfTitle: Int =
                        getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfUploadDate: Int =
                        getColumnIndexOrThrow(_cursor, "uploadDate")
                    val _cursorIndexOfUploader: Int =
                        getColumnIndexOrThrow(_cursor, "uploader")
                    val _cursorIndexOfUploaderUrl: Int =
                        getColumnIndexOrThrow(_cursor, "uploaderUrl")
                    val _cursorIndexOfUploaderAvatar: Int =
                        getColumnIndexOrThrow(_cursor, "uploaderAvatar")
                    val _cursorIndexOfThumbnailUrl: Int =
                        getColumnIndexOrThrow(_cursor, "thumbnailUrl")
                    val _cursorIndexOfDuration: Int =
                        getColumnIndexOrThrow(_cursor, "duration")
                    val _cursorIndexOfIsShort: Int =
                        getColumnIndexOrThrow(_cursor, "isShort")
                    // The list is sized to the row count up front; no rows gives an empty list.
                    val _result: MutableList<WatchHistoryItem> =
                        ArrayList<WatchHistoryItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: WatchHistoryItem
                        val _tmpVideoId: String
                        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUploadDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUploadDate)
                        }
                        // The nullable text goes to stringToLocalDate as it is, so what a NULL or
                        // badly formatted date becomes is decided there, not here.
                        val _tmpUploadDate: LocalDate? = stringToLocalDate(_tmp_1)
                        val _tmpUploader: String?
                        if (_cursor.isNull(_cursorIndexOfUploader)) {
                            _tmpUploader = null
                        } else {
                            _tmpUploader = _cursor.getString(_cursorIndexOfUploader)
                        }
                        val _tmpUploaderUrl: String?
                        if (_cursor.isNull(_cursorIndexOfUploaderUrl)) {
                            _tmpUploaderUrl = null
                        } else {
                            _tmpUploaderUrl = _cursor.getString(_cursorIndexOfUploaderUrl)
                        }
                        val _tmpUploaderAvatar: String?
                        if (_cursor.isNull(_cursorIndexOfUploaderAvatar)) {
                            _tmpUploaderAvatar = null
                        } else {
                            _tmpUploaderAvatar = _cursor.getString(_cursorIndexOfUploaderAvatar)
                        }
                        val _tmpThumbnailUrl: String?
                        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                            _tmpThumbnailUrl = null
                        } else {
                            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
                        }
                        val _tmpDuration: Long?
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                        }
                        val _tmpIsShort: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort)
                        // A stored 0 is false and any other integer is true.
                        _tmpIsShort = _tmp_2 != 0
                        _item = WatchHistoryItem(
                            _tmpVideoId, _tmpTitle,
                            _tmpUploadDate, _tmpUploader, _tmpUploaderUrl, _tmpUploaderAvatar,
                            _tmpThumbnailUrl, _tmpDuration, _tmpIsShort
                        )
                        _result.add(_item)
                    }
                    // finally runs after this return, closing the cursor and releasing the
                    // statement before the list reaches the caller.
                    return _result
                } finally {
                    _cursor.close()
                    statement.release()
                }
            }
            else -> {
                // No column indices are resolved in this branch; the value is taken by position
                // from column 0.
                val _cursor: Cursor = query(dao.__db, statement, false)
                try {
                    val _result: Int
                    // A count query such as getSize's returns one row, so moveToFirst succeeds;
                    // with 3 history rows, getInt(0) yields 3.
                    if (_cursor.moveToFirst()) {
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(0)
                        _result = _tmp_1
                    } else {
                        // An empty result falls back to 0 rather than null, so this branch never
                        // returns null.
                        _result = 0
                    }
                    // The Int comes back boxed as Any?, and getSize passes it on with that type.
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is released after the cursor is closed, so this statement
                    // object is not used again.
                    statement.release()
                }
            }
        }
    }
}
