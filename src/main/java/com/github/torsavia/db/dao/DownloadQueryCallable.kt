/*
 * Executes one read against the download tables, chosen by classId, using a RoomSQLiteQuery that
 * the caller has already bound. Reads that return parents with children share one pattern: read
 * the parent keys in a first pass, seed an ArrayMap with an empty list per key, call the matching
 * DAO __fetchRelationship method to fill those lists, then rewind the cursor and build results in
 * a second pass. These multi-query reads run inside a transaction, so parents and children come
 * from one state. Every path closes the cursor and releases the query in finally, so an instance
 * serves one call.
 */
package com.github.torsavia.db.dao

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryCursor
import com.github.torsavia.db.obj.Download
import com.github.torsavia.db.obj.DownloadChapter
import com.github.torsavia.db.obj.DownloadItem
import com.github.torsavia.db.obj.DownloadPlaylist
import com.github.torsavia.db.obj.DownloadPlaylistWithDownload
import com.github.torsavia.db.obj.DownloadPlaylistWithDownloadWithItems
import com.github.torsavia.db.obj.DownloadWithItems
import com.github.torsavia.enums.FileType
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.Callable
import kotlinx.datetime.LocalDate

/**
 * query belongs to this object from construction on, and every do method releases it back to
 * Room's pool when done.
 */
class DownloadQueryCallable(
    private val dao: DownloadDao_Impl,
    private val query: RoomSQLiteQuery,
    private val classId: Int
) : Callable<Any?> {

    /**
     * Returns every playlist with its downloads. The query must select playlistId, title,
     * thumbnailPath and description, or getColumnIndexOrThrow throws IllegalArgumentException.
     */
    fun doGetAllPlaylists(): List<DownloadPlaylistWithDownload> {
        val _result: MutableList<DownloadPlaylistWithDownload>

        val _db = dao.__db

        // The transaction keeps the playlist rows and the junction query inside
        // __fetchRelationship on one view of the data; it commits only if setTransactionSuccessful
        // is reached.
        _db.beginTransaction()

        try {
            val _stmt: RoomSQLiteQuery = query
            // The true flag asks the helper to copy the cursor into memory when its rows do not
            // fit one window, which matters because the cursor is walked twice.
            val _cursor = queryCursor(_db, _stmt, true, null)

            try {
                val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(
                    _cursor,
                    "playlistId"
                )
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(
                    _cursor,
                    "thumbnailPath"
                )
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(
                    _cursor,
                    "description"
                )

                // One empty list per distinct playlistId; repeated ids in the cursor map to the
                // same list.
                val _collectionDownloads: ArrayMap<String, ArrayList<Download>> = ArrayMap()

                while (_cursor.moveToNext()) {
                    val _key: String = _cursor.getString(_cursorIndexOfPlaylistId)

                    if (!_collectionDownloads.containsKey(_key)) {
                        _collectionDownloads.put(_key, ArrayList())
                    }
                }

                // Rewinds so that the second loop starts again at row 0.
                _cursor.moveToPosition(-1)

                // Fills each list with its playlist's downloads through the junction table before
                // any result is built.
                dao.__fetchRelationshipdownloadAscomGithubTorsaviaDbObjDownload(
                    _collectionDownloads
                )

                // Sized to the row count, since each row yields one DownloadPlaylistWithDownload.
                val _result_1: MutableList<DownloadPlaylistWithDownload> =
                    ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: DownloadPlaylistWithDownload

                    val _tmpPlaylistId: String
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId)

                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)

                    val _tmpThumbnailPathRaw: String?
                    _tmpThumbnailPathRaw =
                            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) null else _cursor.getString(
                                _cursorIndexOfThumbnailPath
                            )

                    // A NULL thumbnailPath stays null; any other text is turned back into a Path.
                    val _tmpThumbnailPath = _tmpThumbnailPathRaw?.let { Paths.get(it) }

                    val _tmpDescription: String?
                    _tmpDescription =
                            if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(
                                _cursorIndexOfDescription
                            )

                    val _tmpPlaylist = DownloadPlaylist(
                        playlistId = _tmpPlaylistId,
                        title = _tmpTitle,
                        thumbnailPath = _tmpThumbnailPath,
                        description = _tmpDescription
                    )

                    // The lookup reuses the playlistId column; every key was seeded in the first
                    // pass, so a playlist without downloads gets its empty list.
                    val _tmpDownloadsCollection: ArrayList<Download>? = _collectionDownloads[_cursor.getString(_cursorIndexOfPlaylistId)]

                    _item = DownloadPlaylistWithDownload(
                        _tmpPlaylist,
                        _tmpDownloadsCollection ?: emptyList()
                    )
                    _result_1.add(_item)
                }

                // Assigned before setTransactionSuccessful, so the result only leaves the method
                // when the transaction also commits.
                _result = _result_1
                _db.setTransactionSuccessful()
            } finally {
                _cursor.close()
                // Released after the cursor is closed; Room may then reuse the pooled query, so
                // this instance must not run again.
                _stmt.release()
            }
        } finally {
            _db.endTransaction()
        }

        return _result
    }

    /**
     * Follows the same steps as doGetAllPlaylists but builds only the first row, returning null
     * for an empty cursor; extra rows still feed the relationship fetch but are otherwise ignored.
     */
    fun doGetPlaylistById(): DownloadPlaylistWithDownload? {
        val _result: DownloadPlaylistWithDownload?

        val _db = dao.__db

        _db.beginTransaction()

        try {
            val _stmt: RoomSQLiteQuery = query
            val _cursor = queryCursor(_db, _stmt, true, null)

            try {
                val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(
                    _cursor,
                    "playlistId"
                )
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(
                    _cursor,
                    "thumbnailPath"
                )
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(
                    _cursor,
                    "description"
                )

                val _collectionDownloads: ArrayMap<String, ArrayList<Download>> = ArrayMap()

                while (_cursor.moveToNext()) {
                    val _key: String = _cursor.getString(_cursorIndexOfPlaylistId)

                    if (!_collectionDownloads.containsKey(_key)) {
                        _collectionDownloads.put(_key, ArrayList())
                    }
                }

                _cursor.moveToPosition(-1)

                dao.__fetchRelationshipdownloadAscomGithubTorsaviaDbObjDownload(
                    _collectionDownloads
                )

                // Runs after the fetch and reads the first playlist row; it is false for an empty
                // cursor, which gives null.
                _result = if (_cursor.moveToFirst()) {
                    val _tmpPlaylistId: String
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId)

                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)

                    val _tmpThumbnailPathRaw: String?
                    _tmpThumbnailPathRaw =
                            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) null else _cursor.getString(
                                _cursorIndexOfThumbnailPath
                            )

                    val _tmpThumbnailPath = _tmpThumbnailPathRaw?.let { Paths.get(it) }

                    val _tmpDescription: String?
                    _tmpDescription =
                            if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(
                                _cursorIndexOfDescription
                            )

                    val _tmpPlaylist = DownloadPlaylist(
                        playlistId = _tmpPlaylistId,
                        title = _tmpTitle,
                        thumbnailPath = _tmpThumbnailPath,
                        description = _tmpDescription
                    )

                    val _tmpDownloadsCollection: ArrayList<Download>? = _collectionDownloads[_cursor.getString(_cursorIndexOfPlaylistId)]

                    DownloadPlaylistWithDownload(
                        _tmpPlaylist,
                        _tmpDownloadsCollection ?: emptyList()
                    )
                } else {
                    null
                }

                // The transaction commits even when the result is null, since the transaction
                // contains only reads.
                _db.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _stmt.release()
            }
        } finally {
            _db.endTransaction()
        }

        return _result
    }

    /**
     * Returns the first playlist with its downloads, each carrying its items and chapters, or
     * null. The DAO fetch nests the item and chapter queries, so the junction, item and chapter
     * reads it triggers all run inside this same transaction.
     */
    fun doGetPlaylistWithItemsById(): DownloadPlaylistWithDownloadWithItems? {
        val _result: DownloadPlaylistWithDownloadWithItems?

        val _db = dao.__db

        _db.beginTransaction()

        try {
            val _stmt: RoomSQLiteQuery = query
            val _cursor = queryCursor(_db, _stmt, true, null)

            try {
                val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(
                    _cursor,
                    "playlistId"
                )
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(
                    _cursor,
                    "thumbnailPath"
                )
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(
                    _cursor,
                    "description"
                )

                // The values are DownloadWithItems, the type the nested DAO fetch builds for each
                // playlist.
                val _collectionDownloads: ArrayMap<String, ArrayList<DownloadWithItems>> = ArrayMap()

                while (_cursor.moveToNext()) {
                    val _key: String = _cursor.getString(_cursorIndexOfPlaylistId)

                    if (!_collectionDownloads.containsKey(_key)) {
                        _collectionDownloads.put(_key, ArrayList())
                    }
                }

                _cursor.moveToPosition(-1)

                dao.__fetchRelationshipdownloadAscomGithubTorsaviaDbObjDownloadWithItems(
                    _collectionDownloads
                )

                _result = if (_cursor.moveToFirst()) {
                    val _tmpPlaylistId: String
                    _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId)

                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)

                    val _tmpThumbnailPathRaw: String?
                    _tmpThumbnailPathRaw =
                            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) null else _cursor.getString(
                                _cursorIndexOfThumbnailPath
                            )

                    val _tmpThumbnailPath = _tmpThumbnailPathRaw?.let { Paths.get(it) }

                    val _tmpDescription: String?
                    _tmpDescription =
                            if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(
                                _cursorIndexOfDescription
                            )

                    val _tmpPlaylist = DownloadPlaylist(
                        playlistId = _tmpPlaylistId,
                        title = _tmpTitle,
                        thumbnailPath = _tmpThumbnailPath,
                        description = _tmpDescription
                    )

                    val _tmpDownloadsCollection: ArrayList<DownloadWithItems>? = _collectionDownloads[_cursor.getString(_cursorIndexOfPlaylistId)]

                    DownloadPlaylistWithDownloadWithItems(
                        _tmpPlaylist,
                        _tmpDownloadsCollection ?: emptyList()
                    )
                } else {
                    null
                }

                _db.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _stmt.release()
            }
        } finally {
            _db.endTransaction()
        }

        return _result
    }

    /**
     * Reads one downloadItem row into a DownloadItem, or returns null when the query yields no
     * rows; it runs without a transaction since it issues a single query.
     */
    fun doGetAllPathByVideoId(): DownloadItem? {
        val _result: DownloadItem?
        val _stmt = query
        // false, because this cursor is read only once and needs no copy.
        val _cursor = queryCursor(dao.__db, _stmt, false, null)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfVideoId = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfFileName = getColumnIndexOrThrow(_cursor, "fileName")
            val _cursorIndexOfPath = getColumnIndexOrThrow(_cursor, "path")
            val _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfFormat = getColumnIndexOrThrow(_cursor, "format")
            val _cursorIndexOfQuality = getColumnIndexOrThrow(_cursor, "quality")
            val _cursorIndexOfLanguage = getColumnIndexOrThrow(_cursor, "language")
            val _cursorIndexOfDownloadSize = getColumnIndexOrThrow(_cursor, "downloadSize")

            // Only the first row is used; any further rows are ignored.
            _result = if (_cursor.moveToFirst()) {
                val _tmpId: Int
                _tmpId = _cursor.getInt(_cursorIndexOfId)

                val _tmpType: FileType
                val _tmpRaw: String
                _tmpRaw = _cursor.getString(_cursorIndexOfType)
                // Accepts the three names that __FileType_enumToString writes and throws
                // IllegalArgumentException for anything else.
                _tmpType = when (_tmpRaw) {
                    "SUBTITLE" -> FileType.SUBTITLE
                    "AUDIO" -> FileType.AUDIO
                    "VIDEO" -> FileType.VIDEO
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmpRaw")
                }

                val _tmpVideoId: String
                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)

                val _tmpFileName: String
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName)

                val _tmpPath: Path
                val _tmpRaw_1: String?
                _tmpRaw_1 =
                        if (_cursor.isNull(_cursorIndexOfPath)) null else _cursor.getString(
                            _cursorIndexOfPath
                        )

                val _tmpPath_1: Path?

                _tmpPath_1 = _tmpRaw_1?.let { Paths.get(it) }
                // A NULL path column throws IllegalStateException through error(), because path on
                // DownloadItem is non-null.
                _tmpPath = _tmpPath_1 ?: error("Expected NON-NULL 'java.nio.file.Path', but it was NULL.")
                val _tmpUrl: String?
                _tmpUrl = if (_cursor.isNull(_cursorIndexOfUrl)) null else _cursor.getString(
                    _cursorIndexOfUrl
                )

                val _tmpFormat: String?
                _tmpFormat = if (_cursor.isNull(_cursorIndexOfFormat)) null else _cursor.getString(
                    _cursorIndexOfFormat
                )

                val _tmpQuality: String?
                _tmpQuality =
                        if (_cursor.isNull(_cursorIndexOfQuality)) null else _cursor.getString(
                            _cursorIndexOfQuality
                        )

                val _tmpLanguage: String?
                _tmpLanguage =
                        if (_cursor.isNull(_cursorIndexOfLanguage)) null else _cursor.getString(
                            _cursorIndexOfLanguage
                        )

                val _tmpDownloadSize: Long
                _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize)

                DownloadItem(
                    id = _tmpId,
                    type = _tmpType,
                    videoId = _tmpVideoId,
                    fileName = _tmpFileName,
                    path = _tmpPath,
                    url = _tmpUrl,
                    format = _tmpFormat,
                    quality = _tmpQuality,
                    language = _tmpLanguage,
                    downloadSize = _tmpDownloadSize,
                )
            } else {
                null
            }
        } finally {
            _cursor.close()
            _stmt.release()
        }

        return _result
    }

    /**
     * Loads the first download row with its items and chapters, or null when there is none; the
     * download, item and chapter queries all run in one transaction.
     */
    fun doFindById(): DownloadWithItems? {
        val _result: DownloadWithItems?

        val _db = dao.__db

        _db.beginTransaction()

        try {
            val _stmt = query
            val _cursor = queryCursor(_db, _stmt, true, null)

            try {
                val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(
                    _cursor,
                    "description"
                )
                val _cursorIndexOfUploader: Int = getColumnIndexOrThrow(
                    _cursor,
                    "uploader"
                )
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(
                    _cursor,
                    "duration"
                )
                val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(
                    _cursor,
                    "uploadDate"
                )
                val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(
                    _cursor,
                    "thumbnailPath"
                )

                val _collectionItems: ArrayMap<String, ArrayList<DownloadItem>> = ArrayMap()
                val _collectionChapters: ArrayMap<String, ArrayList<DownloadChapter>> = ArrayMap()

                // Both maps get the same videoId keys, so each download later finds both an item
                // list and a chapter list.
                while (_cursor.moveToNext()) {
                    val _key: String = _cursor.getString(_cursorIndexOfVideoId)
                    if (!_collectionItems.containsKey(_key)) {
                        _collectionItems[_key] = ArrayList<DownloadItem>()
                    }
                    val _key_1: String = _cursor.getString(_cursorIndexOfVideoId)
                    if (!_collectionChapters.containsKey(_key_1)) {
                        _collectionChapters[_key_1] = ArrayList<DownloadChapter>()
                    }
                }

                _cursor.moveToPosition(-1)

                dao.__fetchRelationshipdownloadItemAscomGithubTorsaviaDbObjDownloadItem(
                    _collectionItems
                )
                // Items and chapters are fetched separately, each with its own IN query over the
                // same keys.
                dao.__fetchRelationshipdownloadChaptersAscomGithubTorsaviaDbObjDownloadChapter(
                    _collectionChapters
                )

                // The cursor was rewound before the fetches, so moveToFirst lands on the first
                // download row; it returns false for an empty result, which gives null.
                _result = if (_cursor.moveToFirst()) {
                    val _item: DownloadWithItems
                    val _tmpVideoId: String
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)

                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)

                    val _tmpDescription: String
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)

                    val _tmpUploader: String
                    _tmpUploader = _cursor.getString(_cursorIndexOfUploader)

                    val _tmpDuration: Long?
                    _tmpDuration =
                            if (_cursor.isNull(_cursorIndexOfDuration)) null else _cursor.getLong(
                                _cursorIndexOfDuration
                            )

                    val _tmpUploadDateRaw: String?
                    _tmpUploadDateRaw =
                            if (_cursor.isNull(_cursorIndexOfUploadDate)) null else _cursor.getString(
                                _cursorIndexOfUploadDate
                            )

                    // LocalDate.parse throws on text that is not ISO format, which fails the read
                    // before the transaction is marked successful.
                    val _tmpUploadDate =
                        _tmpUploadDateRaw?.let { LocalDate.parse(it) }

                    val _tmpThumbnailPathRaw: String?
                    _tmpThumbnailPathRaw =
                            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) null else _cursor.getString(
                                _cursorIndexOfThumbnailPath
                            )

                    val _tmpThumbnailPath = _tmpThumbnailPathRaw?.let { Paths.get(it) }
                    val _tmpDownload = Download(
                        videoId = _tmpVideoId,
                        title = _tmpTitle,
                        description = _tmpDescription,
                        uploader = _tmpUploader,
                        duration = _tmpDuration,
                        uploadDate = _tmpUploadDate,
                        thumbnailPath = _tmpThumbnailPath
                    )

                    val _tmpItemsCollection: ArrayList<DownloadItem>?

                    val _key_2: String = _cursor.getString(_cursorIndexOfVideoId)
                    _tmpItemsCollection = _collectionItems.get(_key_2)

                    val _tmpChaptersCollection: ArrayList<DownloadChapter>?

                    val _key_3: String = _cursor.getString(_cursorIndexOfVideoId)
                    _tmpChaptersCollection = _collectionChapters.get(_key_3)

                    _item = DownloadWithItems(
                        _tmpDownload,
                        _tmpItemsCollection ?: emptyList(),
                        _tmpChaptersCollection ?: emptyList()
                    )

                    _item
                } else {
                    null
                }

                _db.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _stmt.release()
            }
        } finally {
            _db.endTransaction()
        }
        return _result
    }

    /**
     * Builds one DownloadWithItems for each row of the download query, in cursor order, using the
     * two-pass pattern with item and chapter fetches.
     */
    fun doGetAll(): List<DownloadWithItems> {
        val _result: MutableList<DownloadWithItems>

        val _db = dao.__db

        _db.beginTransaction()

        try {
            val _stmt: RoomSQLiteQuery = query
            val _cursor = queryCursor(_db, _stmt, true, null)

            try {
                val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
                val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(
                    _cursor,
                    "description"
                )
                val _cursorIndexOfUploader: Int = getColumnIndexOrThrow(
                    _cursor,
                    "uploader"
                )
                val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(
                    _cursor,
                    "duration"
                )
                val _cursorIndexOfUploadDate: Int = getColumnIndexOrThrow(
                    _cursor,
                    "uploadDate"
                )
                val _cursorIndexOfThumbnailPath: Int = getColumnIndexOrThrow(
                    _cursor,
                    "thumbnailPath"
                )

                val _collectionItems: ArrayMap<String, ArrayList<DownloadItem>> = ArrayMap()
                val _collectionChapters: ArrayMap<String, ArrayList<DownloadChapter>> = ArrayMap()

                while (_cursor.moveToNext()) {
                    val _key: String = _cursor.getString(_cursorIndexOfVideoId)

                    if (!_collectionItems.containsKey(_key)) {
                        _collectionItems.put(_key, ArrayList<DownloadItem>())
                    }

                    val _key_1: String = _cursor.getString(_cursorIndexOfVideoId)

                    if (!_collectionChapters.containsKey(_key_1)) {
                        _collectionChapters.put(_key_1, ArrayList<DownloadChapter>())
                    }
                }

                _cursor.moveToPosition(-1)

                dao.__fetchRelationshipdownloadItemAscomGithubTorsaviaDbObjDownloadItem(
                    _collectionItems
                )
                dao.__fetchRelationshipdownloadChaptersAscomGithubTorsaviaDbObjDownloadChapter(
                    _collectionChapters
                )

                // The second pass visits each row again; rows with the same videoId would share
                // the same child lists.
                val _result_1: MutableList<DownloadWithItems> = ArrayList(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _tmpVideoId: String
                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId)

                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)

                    val _tmpDescription: String
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription)

                    val _tmpUploader: String
                    _tmpUploader = _cursor.getString(_cursorIndexOfUploader)

                    val _tmpDuration: Long?
                    _tmpDuration =
                            if (_cursor.isNull(_cursorIndexOfDuration)) null else _cursor.getLong(
                                _cursorIndexOfDuration
                            )

                    val _tmpUploadDateRaw: String?
                    _tmpUploadDateRaw =
                            if (_cursor.isNull(_cursorIndexOfUploadDate)) null else _cursor.getString(
                                _cursorIndexOfUploadDate
                            )

                    // Same conversion as the other readers: NULL stays null, and any other text is
                    // parsed as an ISO date.
                    val _tmpUploadDate =
                        if (_tmpUploadDateRaw != null) LocalDate.parse(_tmpUploadDateRaw) else null

                    val _tmpThumbnailPathRaw: String?
                    _tmpThumbnailPathRaw =
                            if (_cursor.isNull(_cursorIndexOfThumbnailPath)) null else _cursor.getString(
                                _cursorIndexOfThumbnailPath
                            )

                    val _tmpThumbnailPath: Path? = _tmpThumbnailPathRaw?.let { Paths.get(it) }
                    val _tmpDownload = Download(
                        videoId = _tmpVideoId,
                        title = _tmpTitle,
                        description = _tmpDescription,
                        uploader = _tmpUploader,
                        duration = _tmpDuration,
                        uploadDate = _tmpUploadDate,
                        thumbnailPath = _tmpThumbnailPath
                    )
                    val _tmpItemsCollection: ArrayList<DownloadItem>?
                    val _key_2: String = _cursor.getString(_cursorIndexOfVideoId)
                    _tmpItemsCollection = _collectionItems[_key_2]

                    val _tmpChaptersCollection: ArrayList<DownloadChapter>?

                    val _key_3: String = _cursor.getString(_cursorIndexOfVideoId)

                    _tmpChaptersCollection = _collectionChapters.get(_key_3)

                    val _item_1 = DownloadWithItems(
                        _tmpDownload,
                        _tmpItemsCollection ?: emptyList(),
                        _tmpChaptersCollection ?: emptyList()
                    )
                    _result_1.add(_item_1)
                }

                _result = _result_1
                _db.setTransactionSuccessful()
            } finally {
                _cursor.close()
                _stmt.release()
            }
        } finally {
            _db.endTransaction()
        }
        return _result
    }

    /**
     * Reads the first column of the first row as an int. SELECT EXISTS yields 1 or 0, so 1 becomes
     * true, and an empty cursor gives false.
     */
    fun doExists(): Boolean {
        val _result: Boolean
        val _stmt = query
        val _cursor = queryCursor(dao.__db, _stmt, false, null)
        try {
            _result = if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _tmp != 0
            } else {
                false
            }
        } finally {
            _cursor.close()
            _stmt.release()
        }

        return _result
    }

    /**
     * Routes by classId: 0 reads all downloads, 1 one download by id, 2 existence, 3 a single
     * item, 4 all playlists and 5 a playlist by id. Any other id reaches the playlist-with-items
     * read, so the id must match the SQL the caller bound.
     */
    override fun call(): Any? {
        when (classId) {
            0 -> {
                return doGetAll()
            }

            1 -> {
                return doFindById()
            }

            2 -> {
                return doExists()
            }

            3 -> {
                return doGetAllPathByVideoId()
            }

            4 -> {
                return doGetAllPlaylists()
            }

            5 -> {
                return doGetPlaylistById()
            }

            else -> {
                return doGetPlaylistWithItemsById()
            }
        }
    }
}
