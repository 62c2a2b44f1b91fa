/*
 * Rewrites a full downloadItem row matched by id. bind fills the ten SET slots in the same order
 * and with the same conversions as the insertion adapter, then fills slot 11 with the id for the
 * WHERE clause.
 */
package com.github.torsavia.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.github.torsavia.db.AppDatabase_Impl
import com.github.torsavia.db.obj.DownloadItem

class DownloadItemUpdateAdapter(
    private val dao: DownloadDao_Impl,
    __db: AppDatabase_Impl
) : EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {

    override fun bind(
        statement: SupportSQLiteStatement,
        entity: DownloadItem
    ) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, dao.__FileType_enumToString(entity.type))
        statement.bindString(3, entity.videoId)
        statement.bindString(4, entity.fileName)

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
        statement.bindLong(10, entity.downloadSize)
        // Slot 11 repeats the id, so the row is found by its current id and slot 1 writes that
        // same id back unchanged.
        statement.bindLong(11, entity.id.toLong())
    }

    /**
     * OR REPLACE means that if the update breaks a unique constraint, the other conflicting row is
     * deleted instead of the update failing.
     */
    override fun createQuery(): String =
        "UPDATE OR REPLACE `downloadItem` SET `id` = ?,`type` = ?,`videoId` = ?,`fileName` = ?,`path` = ?,`url` = ?,`format` = ?,`quality` = ?,`language` = ?,`downloadSize` = ? WHERE `id` = ?"
}
