/*
 * Turns the rows of a watch history query into WatchHistoryItem objects, either as a full list or
 * as one item. Each branch opens a cursor over dao.__db and resolves the nine column indices by
 * name. It then converts every column of a row into constructor arguments, and in finally it
 * closes the cursor and releases the statement. Branch 1 and the fallback branch contain identical
 * code. Because the statement is released at the end, one instance serves a single call.
 */
package com.github.torsavia.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.github.torsavia.db.obj.WatchHistoryItem
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.datetime.LocalDate

/**
 * Reads watch history rows for [statement]; classId 0 returns every row as a list,
 * any other value returns only the first row or null.
 */
class WatchHistoryItemCallable(
    public val dao: WatchHistoryDao_Impl,
    public val statement: RoomSQLiteQuery,
    public val classId: Int,
) : Callable<Any?> {
    public override fun call(): Any? {
        // Only 0 selects the list form; 1 and every other value, negatives included, produce the
        // single-row form.
        when(classId){
            0 -> {
                // The false argument tells Room not to copy the cursor into memory, so rows are
                // read straight from the database cursor while the try block runs.
                val _cursor: Cursor = query(dao.__db, statement, false)
                try {
                    // Indices are looked up once by name before any row is read.
                    // getColumnIndexOrThrow throws if the query result lacks one of these columns,
                    // so the SELECT must return all nine, in any order.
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
                    // The list is sized to the cursor's row count up front; a query with no rows
                    // returns an empty list, never null.
                    val _result: MutableList<WatchHistoryItem> =
                        ArrayList<WatchHistoryItem>(_cursor.getCount())
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops after the last.
                    while (_cursor.moveToNext()) {
                        val _item: WatchHistoryItem
                        val _tmpVideoId: String
                        // videoId is read as a non-null String and passed as the item's first
                        // argument, while the other text columns go through isNull first.
                        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        // The raw text is held in a temporary first so that parsing can be skipped
                        // when the column is NULL.
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfUploadDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfUploadDate)
                        }
                        // The upload date is stored as text and parsed in kotlinx.datetime's ISO
                        // year-month-day format. A NULL column gives a null date, while malformed
                        // text makes parse throw, and call then exits through finally with the
                        // cursor closed.
                        val _tmpUploadDate: LocalDate? = _tmp_1?.let {
                            LocalDate.parse(it)
                        }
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
                        // A NULL duration stays null rather than being read with getLong, so a
                        // missing value is not mistaken for a real number.
                        val _tmpDuration: Long?
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                        }
                        val _tmpIsShort: Boolean
                        val _tmp_2: Int
                        // isShort has no isNull check and is read as an integer: 0 becomes false
                        // and any other value becomes true, so 1 and 2 both give true.
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShort)
                        _tmpIsShort = _tmp_2 != 0
                        // The arguments are positional, so their order must match
                        // WatchHistoryItem's constructor parameters exactly.
                        _item = WatchHistoryItem(
                            _tmpVideoId, _tmpTitle,
                            _tmpUploadDate, _tmpUploader, _tmpUploaderUrl, _tmpUploaderAvatar,
                            _tmpThumbnailUrl, _tmpDuration, _tmpIsShort
                        )
                        // Items are appended in cursor order, so the list keeps the order in which
                        // the query returned the rows.
                        _result.add(_item)
                    }
                    // Returning from inside try still runs finally, so the cursor is closed and
                    // the statement released before the caller sees the list.
                    return _result
                } finally {
                    _cursor.close()
                    // release comes after close and hands the query back to Room's pool, so the
                    // statement must not be used again afterwards.
                    statement.release()
                }
            }
            // Reads at most one row: moveToFirst jumps to the first result and any further rows
            // are ignored.
            1 -> {
                val _cursor: Cursor = query(dao.__db, statement, false)
                try {
                    // These lookups happen even when the result is empty, so a missing column
                    // throws before the empty case is reached.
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
                    // The val is declared without a value and assigned exactly once on each path
                    // of the following if, which the compiler checks.
                    val _result: WatchHistoryItem?
                    if (_cursor.moveToFirst()) {
                        val _tmpVideoId: String
                        // Once a row is found, the conversion is the same as in the list branch,
                        // column by column.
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
                        // The parsing matches the list branch: a NULL date column yields null, and
                        // unreadable text throws.
                        val _tmpUploadDate: LocalDate? = _tmp_1?.let {
                            LocalDate.parse(it)
                        }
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
                        // The same rule applies as in the list form: a stored 0 gives false and
                        // anything else gives true.
                        _tmpIsShort = _tmp_2 != 0
                        _result = WatchHistoryItem(
                            _tmpVideoId, _tmpTitle,
                            _tmpUploadDate, _tmpUploader, _tmpUploaderUrl, _tmpUploaderAvatar,
                            _tmpThumbnailUrl, _tmpDuration, _tmpIsShort
                        )
                    } else {
                        // An empty result gives null instead of throwing, so callers must handle a
                        // missing item.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Cleanup runs on both the found and the empty path, and also when a lookup or
                    // a date parse throws.
                    statement.release()
                }
            }
            else -> {
                // This branch is reached for any classId other than 0 and 1. Its body matches
                // branch 1 line for line, so these values return the first row or null just as 1
                // does.
                val _cursor: Cursor = query(dao.__db, statement, false)
                try {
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
                    val _result: WatchHistoryItem?
                    if (_cursor.moveToFirst()) {
                        val _tmpVideoId: String
                        // When the query can match several rows, which one comes first depends on
                        // the statement's ORDER BY, not on this code.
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
                        val _tmpUploadDate: LocalDate? = _tmp_1?.let {
                            LocalDate.parse(it)
                        }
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
                        // Any nonzero integer maps to true here as well.
                        _tmpIsShort = _tmp_2 != 0
                        _result = WatchHistoryItem(
                            _tmpVideoId, _tmpTitle,
                            _tmpUploadDate, _tmpUploader, _tmpUploaderUrl, _tmpUploaderAvatar,
                            _tmpThumbnailUrl, _tmpDuration, _tmpIsShort
                        )
                    } else {
                        _result = null
                    }
                    // The returned value is a WatchHistoryItem or null, typed as Any?, so callers
                    // cast it back.
                    return _result
                } finally {
                    // The cursor is closed and the statement released here too, on every exit
                    // including exceptions.
                    _cursor.close()
                    statement.release()
                }
            }
        }
    }
}
