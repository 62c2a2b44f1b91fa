/*
 * Inserts or replaces downloadItem rows. bind writes the ten columns in the same order as the
 * INSERT text, maps FileType to its name through the DAO, and sends a null path, url, format,
 * quality or language as SQL NULL.
 */
package com.github.torsavia.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.github.torsavia.db.AppDatabase_Impl
import com.github.torsavia.db.obj.DownloadItem

    class DownloadItemInsertionAdapter(
        private val dao: DownloadDao_Impl,
        __db: AppDatabase_Impl
    ) : EntityInsertionAdapter<DownloadItem>(__db) {
        override fun bind(
            statement: SupportSQLiteStatement,
            entity: DownloadItem
        ) {
            // nullif(?, 0) in the query turns an id of 0 into NULL, so an item with id 0 is
            // inserted with a NULL id instead of 0.
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, dao.__FileType_enumToString(entity.type))
            statement.bindString(3, entity.videoId)
            statement.bindString(4, entity.fileName)

            // The path is stored in its string form, and readers rebuild it with Paths.get.
            val _tmp = entity.path?.toString()
            if (_tmp == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmp)
            }
            val _tmp_1 = entity.url
            if (_tmp_1 == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp_1)
            }
            val _tmp_2 = entity.format
            if (_tmp_2 == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmp_2)
            }
            val _tmp_3 = entity.quality
            if (_tmp_3 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmp_3)
            }
            val _tmp_4 = entity.language
            if (_tmp_4 == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmp_4)
            }
            // downloadSize has no null case and is always bound as a long.
            statement.bindLong(10, entity.downloadSize)
        }

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `downloadItem` (`id`,`type`,`videoId`,`fileName`,`path`,`url`,`format`,`quality`,`language`,`downloadSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
    }
