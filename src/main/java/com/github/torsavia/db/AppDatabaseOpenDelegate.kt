/*
 * Keeps the version-20 schema as one table of column specs and derives everything from it.
 * createAllTables turns each SCHEMA entry into a CREATE TABLE statement, and dropAllTables removes
 * the same tables. onValidateSchema rebuilds the expected TableInfo from the same specs and
 * compares it with what SQLite reports. columnsOf is the parser both paths share, so creation and
 * validation agree on type, nullability and key order. Changing a SCHEMA entry therefore changes
 * both what is created and what validation expects.
 */
package com.github.torsavia.db

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The open helper delegate of AppDatabase_Impl, schema version 20: creates, drops and checks the
 * tables of [SCHEMA], and opens the database with its invalidation tracking.
 */
class AppDatabaseOpenDelegate(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(20) {
    /**
     * Runs one CREATE TABLE IF NOT EXISTS per SCHEMA entry, so a table that already exists keeps
     * its current columns. For watchPosition the statement is CREATE TABLE IF NOT EXISTS
     * `watchPosition` (`videoId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY
     * KEY(`videoId`)).
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        for ((table, spec) in SCHEMA) {
            val columns = columnsOf(spec).values
            val keys = columns.filter { it.primaryKeyPosition > 0 }.map { it.name }
            // A single INTEGER key named id is the rowid, numbered by SQLite.
            val autoId = keys == listOf("id")
            // Each column becomes its quoted name and type. NOT NULL is appended for every column
            // whose spec does not end in NULL, including the id key, which gives `id` INTEGER
            // PRIMARY KEY AUTOINCREMENT NOT NULL for LocalPlaylist.
            val definitions = columns.map { column ->
                val key = if (autoId && column.name == "id") " PRIMARY KEY AUTOINCREMENT" else ""
                "`${column.name}` ${column.type}$key" + if (column.notNull) " NOT NULL" else ""
            }
            // Any other key goes in a table constraint in spec order, e.g. PRIMARY
            // KEY(`playlistId`, `videoId`) for DownloadPlaylistVideosCrossRef. Every SCHEMA table
            // lists at least one KEY column.
            val primaryKey = if (autoId) "" else keys.joinToString(", ", ", PRIMARY KEY(", ")") { "`$it`" }
            db.execSQL("CREATE TABLE IF NOT EXISTS `$table` (${definitions.joinToString(", ")}$primaryKey)")
        }
    }

    /**
     * Removes the same tables that createAllTables makes. IF EXISTS lets it run when some of them
     * were never created.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in SCHEMA.keys) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }

    /** Compares each table's columns in [db] with [SCHEMA], and names the first that differs. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        for ((table, spec) in SCHEMA) {
            // Foreign keys are expected to be empty, and null indices leave index comparison out
            // of TableInfo equality, so only the columns decide the result.
            val expected = TableInfo(table, columnsOf(spec), emptySet(), null)
            val found = TableInfo.read(db, table)
            if (expected != found) {
                return RoomOpenHelper.ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        /** Reads a table's column specs of [SCHEMA], in their order, keys numbered from 1. */
        private fun columnsOf(spec: List<String>): Map<String, TableInfo.Column> {
            // The counter is local, so it restarts for each table. Because associate keeps spec
            // order, the first KEY column gets position 1, the second gets 2, and non-key columns
            // get 0.
            var keyPosition = 0
            return spec.associate { column ->
                val words = column.split(" ")
                val position = if ("KEY" in words) ++keyPosition else 0
                // words[1] is the type, and the last word decides nullability. "title TEXT NULL"
                // is nullable, while "videoId TEXT KEY" and "videos INTEGER" are not.
                words[0] to TableInfo.Column(words[0], words[1], words.last() != "NULL", position, null, TableInfo.CREATED_FROM_ENTITY)
            }
        }

        /**
         * Each table's columns as "name TYPE", then KEY for a column of the primary key and NULL
         * for a column that may be NULL.
         */
        @JvmField
        val SCHEMA: Map<String, List<String>> = mapOf(
            "watchHistoryItem" to listOf("videoId TEXT KEY", "title TEXT NULL", "uploadDate TEXT NULL", "uploader TEXT NULL", "uploaderUrl TEXT NULL", "uploaderAvatar TEXT NULL", "thumbnailUrl TEXT NULL", "duration INTEGER NULL", "isShort INTEGER"),
            "watchPosition" to listOf("videoId TEXT KEY", "position INTEGER"),
            "searchHistoryItem" to listOf("query TEXT KEY"),
            "customInstance" to listOf("name TEXT KEY", "apiUrl TEXT", "frontendUrl TEXT"),
            "localSubscription" to listOf("channelId TEXT KEY", "name TEXT NULL", "avatar TEXT NULL", "verified INTEGER"),
            "playlistBookmark" to listOf("playlistId TEXT KEY", "playlistName TEXT NULL", "thumbnailUrl TEXT NULL", "uploader TEXT NULL", "uploaderUrl TEXT NULL", "uploaderAvatar TEXT NULL", "videos INTEGER"),
            "LocalPlaylist" to listOf("id INTEGER KEY", "name TEXT"),
            "LocalPlaylistItem" to listOf("id INTEGER KEY", "playlistId INTEGER", "videoId TEXT"),
            "download" to listOf("videoId TEXT KEY", "title TEXT", "description TEXT", "uploader TEXT", "duration INTEGER NULL", "uploadDate TEXT NULL", "thumbnailPath TEXT NULL"),
            "downloadItem" to listOf("id INTEGER KEY", "type TEXT", "videoId TEXT", "fileName TEXT", "path TEXT NULL", "url TEXT NULL", "format TEXT NULL", "quality TEXT NULL", "language TEXT NULL", "downloadSize INTEGER"),
            "downloadChapters" to listOf("id INTEGER KEY", "videoId TEXT", "name TEXT", "start INTEGER", "thumbnailUrl TEXT NULL"),
            "downloadPlaylist" to listOf("playlistId TEXT KEY", "title TEXT", "thumbnailPath TEXT NULL", "description TEXT NULL"),
            "DownloadPlaylistVideosCrossRef" to listOf("playlistId TEXT KEY", "videoId TEXT KEY"),
            "subscriptionGroups" to listOf("name TEXT KEY", "channels TEXT", "index INTEGER"),
            "feedItem" to listOf("videoId TEXT KEY", "title TEXT NULL", "thumbnail TEXT NULL", "uploaderName TEXT NULL", "uploaderUrl TEXT NULL", "uploaderAvatar TEXT NULL", "duration INTEGER NULL", "views INTEGER NULL", "uploaderVerified INTEGER", "uploaded INTEGER", "shortDescription TEXT NULL", "isShort INTEGER"),
        )
    }
}
