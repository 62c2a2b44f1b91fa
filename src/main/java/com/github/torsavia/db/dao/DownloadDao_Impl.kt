/*
 * Reads and writes download records in SQLite. The constructor builds the insert, delete and
 * update adapters and the shared delete statements, and the callables in this package reach them
 * through the public fields and run them inside their own transactions. The suspend queries bind a
 * RoomSQLiteQuery and pass it to DownloadQueryCallable through CoroutinesRoom.execute, with a
 * classId that picks the query body. The __fetchRelationship methods fill maps of parent key to
 * child list that the caller supplies, using one IN query per batch. Nested results are therefore
 * built in three steps: collect the parent keys, fetch the children, then walk the parent cursor
 * again.
 */
package com.github.torsavia.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import com.github.torsavia.db.AppDatabase_Impl
import com.github.torsavia.db.obj.Download
import com.github.torsavia.db.obj.DownloadChapter
import com.github.torsavia.db.obj.DownloadItem
import com.github.torsavia.db.obj.DownloadPlaylist
import com.github.torsavia.db.obj.DownloadPlaylistVideosCrossRef
import com.github.torsavia.db.obj.DownloadWithItems
import com.github.torsavia.enums.FileType
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.datetime.LocalDate

/**
 * The casts of CoroutinesRoom.execute results below are unchecked because DownloadQueryCallable
 * returns Any?.
 */
@Suppress("UNCHECKED_CAST")
public class DownloadDao_Impl(
    __db: AppDatabase_Impl,
) {
    /**
     * Database shared by every adapter, statement and callable; the callables begin and end
     * transactions on it directly.
     */
    val __db: AppDatabase_Impl

    /**
     * Used by DownloadTransactionCallable; INSERT OR REPLACE deletes any row that conflicts on a
     * unique constraint and writes the new one, and bind must fill the seven placeholders in
     * column order.
     */
    val __insertionAdapterOfDownload: EntityInsertionAdapter<Download>

    val __insertionAdapterOfDownloadChapter: EntityInsertionAdapter<DownloadChapter>

    /**
     * Kept in its own class, which holds this DAO so its bind can reuse __FileType_enumToString.
     */
    val __insertionAdapterOfDownloadItem: DownloadItemInsertionAdapter

    val __insertionAdapterOfDownloadPlaylist: EntityInsertionAdapter<DownloadPlaylist>

    val __insertionAdapterOfDownloadPlaylistVideosCrossRef:
            EntityInsertionAdapter<DownloadPlaylistVideosCrossRef>

    /**
     * classId 0 of DownloadEntityAdapter deletes from download by videoId;
     * DownloadTransactionCallable.doDelete runs it.
     */
    val __deletionAdapterOfDownload: DownloadEntityAdapter

    /**
     * classId 2 deletes from downloadPlaylist by playlistId; DownloadPlaylistCallable.doDelete
     * runs it.
     */
    val __deletionAdapterOfDownloadPlaylist: DownloadEntityAdapter

    /**
     * Rewrites a downloadItem row matched by its id; DownloadItemCallable.doUpdate runs it.
     */
    val __updateAdapterOfDownloadItem: DownloadItemUpdateAdapter

    /**
     * classId 0 of DownloadStatement is a compiled DELETE by item id, which
     * DeleteDownloadItemCallable acquires, binds and releases.
     */
    val __preparedStmtOfDeleteDownloadItemById: DownloadStatement

    /**
     * classId 2 deletes every playlist-to-video link row of one playlistId.
     */
    val __preparedStmtOfDeletePlaylistCrossRef: DownloadStatement

    /**
     * Passing this to the item adapters while init is still running only stores the reference;
     * they use it later in bind, when every field is set.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfDownload = object : EntityInsertionAdapter<Download>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `download` (`videoId`,`title`,`description`,`uploader`,`duration`,`uploadDate`,`thumbnailPath`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: Download) {
                statement.bindString(1, entity.videoId)
                statement.bindString(2, entity.title)
                statement.bindString(3, entity.description)
                statement.bindString(4, entity.uploader)
                // A null duration is bound as SQL NULL rather than 0, which lets readers tell it
                // apart through isNull; every nullable column below follows the same pattern.
                val _tmpDuration: Long? = entity.duration
                if (_tmpDuration == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpDuration)
                }
                // Dates are stored as LocalDate.toString text and rebuilt with LocalDate.parse
                // when rows are read, so both sides must keep the same ISO format.
                val _tmp: String? = entity.uploadDate?.toString()
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
                // Paths are stored in their string form and rebuilt with Paths.get on read.
                val _tmp_1: String? = entity.thumbnailPath?.toString()
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_1)
                }
            }
        }
        this.__insertionAdapterOfDownloadChapter = object : EntityInsertionAdapter<DownloadChapter>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `downloadChapters` (`id`,`start`,`name`,`videoId`,`thumbnailUrl`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadChapter) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.start)
                statement.bindString(3, entity.name)
                statement.bindString(4, entity.videoId)
                val _tmpThumbnailUrl: String? = entity.thumbnailUrl
                if (_tmpThumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpThumbnailUrl)
                }
            }
        }
        this.__insertionAdapterOfDownloadItem = DownloadItemInsertionAdapter(this, __db)
        this.__insertionAdapterOfDownloadPlaylist = object :
            EntityInsertionAdapter<DownloadPlaylist>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `downloadPlaylist` (`playlistId`,`title`,`thumbnailPath`,`description`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadPlaylist) {
                statement.bindString(1, entity.playlistId)
                statement.bindString(2, entity.title)
                val _tmpThumbnailPath: String? = entity.thumbnailPath?.toString()
                if (_tmpThumbnailPath == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpThumbnailPath)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpDescription)
                }
            }
        }
        // One link row per playlist and video pair; the junction joins in the __fetchRelationship
        // methods read these rows back.
        this.__insertionAdapterOfDownloadPlaylistVideosCrossRef = object :
            EntityInsertionAdapter<DownloadPlaylistVideosCrossRef>(__db) {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `DownloadPlaylistVideosCrossRef` (`playlistId`,`videoId`) VALUES (?,?)"

            protected override fun bind(statement: SupportSQLiteStatement, entity: DownloadPlaylistVideosCrossRef) {
                statement.bindString(1, entity.playlistId)
                statement.bindString(2, entity.videoId)
            }
        }
        // These numbers pick the SQL in DownloadEntityAdapter and DownloadStatement: 0 targets
        // downloads or download items, and 2 targets playlists or their links.
        this.__deletionAdapterOfDownload = DownloadEntityAdapter(__db, 0)
        this.__deletionAdapterOfDownloadPlaylist = DownloadEntityAdapter(__db, 2)
        this.__updateAdapterOfDownloadItem = DownloadItemUpdateAdapter(this, __db)
        this.__preparedStmtOfDeleteDownloadItemById = DownloadStatement(__db, 0)
        this.__preparedStmtOfDeletePlaylistCrossRef = DownloadStatement(__db, 2)
    }

    /**
     * Tells whether a download row with this videoId exists. The false flag means no transaction
     * wrapper, and classId 2 routes to doExists, which reads the 0 or 1 that SELECT EXISTS yields.
     */
    public suspend fun exists(videoId: String): Boolean {
        val _sql: String = "SELECT EXISTS (SELECT * FROM download WHERE videoId = ?)"
        // Taken from Room's query pool with one bind slot; DownloadQueryCallable releases it in
        // its finally block, so it must not be touched after execute.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, videoId)
        // Given to CoroutinesRoom.execute, which cancels it if the calling coroutine is cancelled.
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal,
            DownloadQueryCallable(this, _statement, 2)) as Boolean
    }

    /**
     * Loads one download with its items and chapters, or null when no row matches. The true flag
     * runs it in a transaction because doFindById issues three queries that must see the same
     * data.
     */
    public suspend fun findById(videoId: String): DownloadWithItems? {
        val _sql: String = "SELECT * FROM download WHERE videoId = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, videoId)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, true, _cancellationSignal,
            DownloadQueryCallable(this, _statement, 1)) as DownloadWithItems?
    }

    /**
     * Loads every download with its items and chapters; classId 0 routes to doGetAll, and an empty
     * table gives an empty list.
     */
    public suspend fun getAll(): List<DownloadWithItems> {
        val _sql: String = "SELECT * FROM download"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, true, _cancellationSignal,
            DownloadQueryCallable(this, _statement, 0)) as List<DownloadWithItems>
    }

    /**
     * Appends each downloadItem row to the list stored under its videoId in _map. Callers seed the
     * map with one empty list per parent videoId and read the filled lists afterwards.
     */
    fun __fetchRelationshipdownloadItemAscomGithubTorsaviaDbObjDownloadItem(_map: ArrayMap<String, ArrayList<DownloadItem>>) {
        val __mapKeySet: Set<String> = _map.keys
        // No keys means nothing to fetch, and returning here avoids an IN () clause with no
        // placeholders.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // SQLite caps bind parameters at MAX_BIND_PARAMETER_CNT (999), so larger maps are split.
        // For 2,500 keys this method runs again on batches of 999, 999 and 502, and because the
        // value lists are shared, the rows land in the caller's map.
        if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(_map, true) { map ->
                __fetchRelationshipdownloadItemAscomGithubTorsaviaDbObjDownloadItem(map)
            }
            return
        }
        val __inputSize: Int = __mapKeySet.size
        val _sql: String = buildString {
            // The order of the selected columns fixes the hard-coded indexes 0 to 9 below;
            // changing one means changing the other.
            append("SELECT `id`,`type`,`videoId`,`fileName`,`path`,`url`,`format`,`quality`,`language`,`downloadSize` FROM `downloadItem` WHERE `videoId` IN (")
            // appendPlaceholders writes one ? per key, separated by commas; 3 keys give ?,?,? and
            // bind slots 1 to 3.
            appendPlaceholders(this, __inputSize)
            append(")")
        }
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, __inputSize)
        var _argIndex: Int = 1
        // The binding order only has to cover each key once, since rows are matched back to
        // parents through their videoId column.
        for (_item: String in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "videoId")
            // Without a videoId column, rows cannot be matched to parents, so the lists are left
            // untouched.
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfType: Int = 1
            val _columnIndexOfVideoId: Int = 2
            val _columnIndexOfFileName: Int = 3
            val _columnIndexOfPath: Int = 4
            val _columnIndexOfUrl: Int = 5
            val _columnIndexOfFormat: Int = 6
            val _columnIndexOfQuality: Int = 7
            val _columnIndexOfLanguage: Int = 8
            val _columnIndexOfDownloadSize: Int = 9
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                // Rows are matched to parents by exact videoId; a row whose key is not in _map is
                // skipped.
                val _tmpRelation: ArrayList<DownloadItem>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DownloadItem
                    val _tmpId: Int
                    _tmpId = _cursor.getInt(_columnIndexOfId)
                    val _tmpType: FileType
                    val _tmp: String
                    _tmp = _cursor.getString(_columnIndexOfType)
                    // The stored type text must be one of the three names that
                    // __FileType_enumToString writes; any other value throws
                    // IllegalArgumentException and aborts the whole load.
                    _tmpType = when (_tmp) {
                        "SUBTITLE" -> FileType.SUBTITLE
                        "AUDIO" -> FileType.AUDIO
                        "VIDEO" -> FileType.VIDEO
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
                    }
                    val _tmpVideoId: String
                    _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
                    val _tmpFileName: String
                    _tmpFileName = _cursor.getString(_columnIndexOfFileName)
                    val _tmpPath: Path
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfPath)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfPath)
                    }
                    // path is non-null on DownloadItem, so a NULL path column throws
                    // IllegalStateException through error().
                    _tmpPath = _tmp_1?.let { Paths.get(it) } ?: error("Expected NON-NULL 'java.nio.file.Path', but it was NULL.")
                    val _tmpUrl: String?
                    if (_cursor.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _cursor.getString(_columnIndexOfUrl)
                    }
                    val _tmpFormat: String?
                    if (_cursor.isNull(_columnIndexOfFormat)) {
                        _tmpFormat = null
                    } else {
                        _tmpFormat = _cursor.getString(_columnIndexOfFormat)
                    }
                    val _tmpQuality: String?
                    if (_cursor.isNull(_columnIndexOfQuality)) {
                        _tmpQuality = null
                    } else {
                        _tmpQuality = _cursor.getString(_columnIndexOfQuality)
                    }
                    val _tmpLanguage: String?
                    if (_cursor.isNull(_columnIndexOfLanguage)) {
                        _tmpLanguage = null
                    } else {
                        _tmpLanguage = _cursor.getString(_columnIndexOfLanguage)
                    }
                    val _tmpDownloadSize: Long
                    _tmpDownloadSize = _cursor.getLong(_columnIndexOfDownloadSize)
                    _item_1 = DownloadItem(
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
                    // Appending to the list taken from _map is how results reach the caller; the
                    // method returns nothing.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Uses the same empty check, batching and key matching as the item fetch, for downloadChapters
     * rows keyed by videoId.
     */
    fun __fetchRelationshipdownloadChaptersAscomGithubTorsaviaDbObjDownloadChapter(_map: ArrayMap<String, ArrayList<DownloadChapter>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(_map, true) { map ->
                __fetchRelationshipdownloadChaptersAscomGithubTorsaviaDbObjDownloadChapter(map)
            }
            return
        }
        val __inputSize: Int = __mapKeySet.size
        val _sql: String = buildString {
            // This column order fixes the indexes 0 to 4 below, and it differs from the order used
            // by the chapter INSERT.
            append("SELECT `id`,`videoId`,`name`,`start`,`thumbnailUrl` FROM `downloadChapters` WHERE `videoId` IN (")
            appendPlaceholders(this, __inputSize)
            append(")")
        }
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, __inputSize)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "videoId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfId: Int = 0
            val _columnIndexOfVideoId: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfStart: Int = 3
            val _columnIndexOfThumbnailUrl: Int = 4
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<DownloadChapter>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DownloadChapter
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    val _tmpVideoId: String
                    _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
                    val _tmpName: String
                    _tmpName = _cursor.getString(_columnIndexOfName)
                    val _tmpStart: Long
                    _tmpStart = _cursor.getLong(_columnIndexOfStart)
                    // getString returns null for a NULL column, so a missing thumbnailUrl stays
                    // null without an isNull check.
                    val _tmpThumbnailUrl: String?
                    _tmpThumbnailUrl = _cursor.getString(_columnIndexOfThumbnailUrl)
                    _item_1 = DownloadChapter(
                        id = _tmpId,
                        start = _tmpStart,
                        name = _tmpName,
                        videoId = _tmpVideoId,
                        thumbnailUrl = _tmpThumbnailUrl,
                    )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Fills lists keyed by playlistId with the download rows linked to each playlist through
     * DownloadPlaylistVideosCrossRef; doGetAllPlaylists and doGetPlaylistById call it.
     */
    fun __fetchRelationshipdownloadAscomGithubTorsaviaDbObjDownload(_map: ArrayMap<String, ArrayList<Download>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(_map, true) { map ->
                __fetchRelationshipdownloadAscomGithubTorsaviaDbObjDownload(map)
            }
            return
        }
        val __inputSize: Int = __mapKeySet.size
        val _sql: String = buildString {
            // The inner join drops links whose videoId has no download row. A video linked to two
            // requested playlists comes back once per playlist: if P1 and P2 both hold V, V is
            // added to both lists.
            append("SELECT `download`.`videoId` AS `videoId`,`download`.`title` AS `title`,`download`.`description` AS `description`,`download`.`uploader` AS `uploader`,`download`.`duration` AS `duration`,`download`.`uploadDate` AS `uploadDate`,`download`.`thumbnailPath` AS `thumbnailPath`,_junction.`playlistId` FROM `DownloadPlaylistVideosCrossRef` AS _junction INNER JOIN `download` ON (_junction.`videoId` = `download`.`videoId`) WHERE _junction.`playlistId` IN (")
            appendPlaceholders(this, __inputSize)
            append(")")
        }
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, __inputSize)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, false, null)
        try {
            // the junction's playlistId is the last selected column
            val _itemKeyIndex: Int = 7
            val _columnIndexOfVideoId: Int = 0
            val _columnIndexOfTitle: Int = 1
            val _columnIndexOfDescription: Int = 2
            val _columnIndexOfUploader: Int = 3
            val _columnIndexOfDuration: Int = 4
            val _columnIndexOfUploadDate: Int = 5
            val _columnIndexOfThumbnailPath: Int = 6
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                // The key is the junction's playlistId, not the download's videoId, because the
                // map is keyed by playlist.
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<Download>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: Download
                    val _tmpVideoId: String
                    _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _cursor.getString(_columnIndexOfDescription)
                    val _tmpUploader: String
                    _tmpUploader = _cursor.getString(_columnIndexOfUploader)
                    val _tmpDuration: Long?
                    if (_cursor.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _cursor.getLong(_columnIndexOfDuration)
                    }
                    // Whatever text is read here goes to LocalDate.parse, which throws on text
                    // that is not ISO format; a NULL column stays null.
                    val _tmpUploadDate: String?
                    if (_cursor.isNull(_columnIndexOfUploadDate)) {
                        _tmpUploadDate = null
                    } else {
                        _tmpUploadDate = _cursor.getString(_columnIndexOfUploadDate)
                    }
                    val _tmpThumbnailPath: String?
                    if (_cursor.isNull(_columnIndexOfThumbnailPath)) {
                        _tmpThumbnailPath = null
                    } else {
                        _tmpThumbnailPath = _cursor.getString(_columnIndexOfThumbnailPath)
                    }
                    _item_1 = Download(
                        videoId = _tmpVideoId,
                        title = _tmpTitle,
                        description = _tmpDescription,
                        uploader = _tmpUploader,
                        duration = _tmpDuration,
                        uploadDate = _tmpUploadDate?.let { LocalDate.parse(it) },
                        thumbnailPath = _tmpThumbnailPath?.let { Paths.get(it) },
                    )
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Works like the download fetch above, but each download also gets its items and chapters, so
     * two more fetches run between two passes over the joined cursor; doGetPlaylistWithItemsById
     * calls it.
     */
    fun __fetchRelationshipdownloadAscomGithubTorsaviaDbObjDownloadWithItems(_map: ArrayMap<String, ArrayList<DownloadWithItems>>) {
        val __mapKeySet: Set<String> = _map.keys
        if (__mapKeySet.isEmpty()) {
            return
        }
        if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchArrayMap(_map, true) { map ->
                __fetchRelationshipdownloadAscomGithubTorsaviaDbObjDownloadWithItems(map)
            }
            return
        }
        val __inputSize: Int = __mapKeySet.size
        val _sql: String = buildString {
            append("SELECT `download`.`videoId` AS `videoId`,`download`.`title` AS `title`,`download`.`description` AS `description`,`download`.`uploader` AS `uploader`,`download`.`duration` AS `duration`,`download`.`uploadDate` AS `uploadDate`,`download`.`thumbnailPath` AS `thumbnailPath`,_junction.`playlistId` FROM `DownloadPlaylistVideosCrossRef` AS _junction INNER JOIN `download` ON (_junction.`videoId` = `download`.`videoId`) WHERE _junction.`playlistId` IN (")
            appendPlaceholders(this, __inputSize)
            append(")")
        }
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, __inputSize)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(__db, _stmt, true, null)
        try {
            // the junction's playlistId is the last selected column
            val _itemKeyIndex: Int = 7
            val _columnIndexOfVideoId: Int = 0
            val _columnIndexOfTitle: Int = 1
            val _columnIndexOfDescription: Int = 2
            val _columnIndexOfUploader: Int = 3
            val _columnIndexOfDuration: Int = 4
            val _columnIndexOfUploadDate: Int = 5
            val _columnIndexOfThumbnailPath: Int = 6
            // Both maps are keyed by videoId and filled from the joined rows before any
            // DownloadWithItems is built.
            val _collectionItems: ArrayMap<String, ArrayList<DownloadItem>> = ArrayMap()
            val _collectionChapters: ArrayMap<String, ArrayList<DownloadChapter>> = ArrayMap()
            while (_cursor.moveToNext()) {
                // A video in several requested playlists appears on several rows but gets a single
                // key, so each DownloadWithItems built for it shares the same item and chapter
                // lists.
                val _key: String = _cursor.getString(_columnIndexOfVideoId)
                if (!_collectionItems.containsKey(_key)) {
                    _collectionItems[_key] = ArrayList()
                }
                val _key_1: String = _cursor.getString(_columnIndexOfVideoId)
                if (!_collectionChapters.containsKey(_key_1)) {
                    _collectionChapters[_key_1] = ArrayList()
                }
            }
            // Rewinds to before the first row so that the next moveToNext reads row 0 again for
            // the second pass.
            _cursor.moveToPosition(-1)
            // The children must be fetched before the second pass, which wraps the filled lists
            // into DownloadWithItems.
            __fetchRelationshipdownloadItemAscomGithubTorsaviaDbObjDownloadItem(_collectionItems)
            __fetchRelationshipdownloadChaptersAscomGithubTorsaviaDbObjDownloadChapter(_collectionChapters)
            while (_cursor.moveToNext()) {
                val _tmpKey: String
                // The map lookup uses the junction's playlistId at index 7, while the child
                // lookups below use the download's videoId.
                _tmpKey = _cursor.getString(_itemKeyIndex)
                val _tmpRelation: ArrayList<DownloadWithItems>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: Download
                    val _tmpVideoId: String
                    _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
                    val _tmpTitle: String
                    _tmpTitle = _cursor.getString(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _cursor.getString(_columnIndexOfDescription)
                    val _tmpUploader: String
                    _tmpUploader = _cursor.getString(_columnIndexOfUploader)
                    val _tmpDuration: Long?
                    if (_cursor.isNull(_columnIndexOfDuration)) {
                        _tmpDuration = null
                    } else {
                        _tmpDuration = _cursor.getLong(_columnIndexOfDuration)
                    }
                    val _tmpUploadDate: String?
                    if (_cursor.isNull(_columnIndexOfUploadDate)) {
                        _tmpUploadDate = null
                    } else {
                        _tmpUploadDate = _cursor.getString(_columnIndexOfUploadDate)
                    }
                    val _tmpThumbnailPath: String?
                    if (_cursor.isNull(_columnIndexOfThumbnailPath)) {
                        _tmpThumbnailPath = null
                    } else {
                        _tmpThumbnailPath = _cursor.getString(_columnIndexOfThumbnailPath)
                    }
                    _item_1 = Download(
                        videoId = _tmpVideoId,
                        title = _tmpTitle,
                        description = _tmpDescription,
                        uploader = _tmpUploader,
                        duration = _tmpDuration,
                        uploadDate = _tmpUploadDate?.let { LocalDate.parse(it) },
                        thumbnailPath = _tmpThumbnailPath?.let { Paths.get(it) },
                    )
                    val _tmpItemsCollection: ArrayList<DownloadItem>?
                    val _key_2: String = _cursor.getString(_columnIndexOfVideoId)
                    _tmpItemsCollection = _collectionItems[_key_2]
                    val _tmpChaptersCollection: ArrayList<DownloadChapter>?
                    val _key_3: String = _cursor.getString(_columnIndexOfVideoId)
                    _tmpChaptersCollection = _collectionChapters[_key_3]
                    // The emptyList fallback covers a videoId missing from the child maps; every
                    // videoId here was seeded, so a download with no children gets its own empty
                    // ArrayList.
                    _tmpRelation.add(
                        DownloadWithItems(_item_1,_tmpItemsCollection ?: emptyList(),_tmpChaptersCollection ?: emptyList())
                    )
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Writes the FileType names that the readers' when blocks parse back; changing a string here
     * without changing the readers makes stored rows unreadable.
     */
    fun __FileType_enumToString(_value: FileType): String = when (_value) {
        FileType.AUDIO -> "AUDIO"
        FileType.VIDEO -> "VIDEO"
        FileType.SUBTITLE -> "SUBTITLE"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
    }
}
