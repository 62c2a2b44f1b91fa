/*
 * Inserts or deletes one Download in its own transaction. classId 0 runs the DAO's INSERT OR
 * REPLACE adapter; any other id deletes the download row by videoId.
 */
package com.github.torsavia.db.dao

import com.github.torsavia.db.obj.Download
import java.util.concurrent.Callable

class DownloadTransactionCallable(
    private val dao: DownloadDao_Impl,
    private val download: Download,
    private val classId: Int
) : Callable<Unit> {

    fun doInsert() {
        val _db = dao.__db
        _db.beginTransaction()
        try {
            dao.__insertionAdapterOfDownload.insert(download)
            _db.setTransactionSuccessful()
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful ran, so an
            // exception from the adapter rolls the change back.
            _db.endTransaction()
        }
    }

    fun doDelete() {
        val _db = dao.__db
        _db.beginTransaction()
        try {
            dao.__deletionAdapterOfDownload.handle(download)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    override fun call(): Unit {
        when (classId) {
            0 -> {
                doInsert()
                return
            }

            else -> {
                doDelete()
                return
            }
        }
    }
}
