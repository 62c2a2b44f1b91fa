/*
 * Runs one DownloadItem write inside a transaction. classId 0 inserts the item and returns the new
 * row id as a Long; any other id updates the row and returns Unit.
 */
package com.github.torsavia.db.dao

import com.github.torsavia.db.obj.DownloadItem
import java.util.concurrent.Callable

class DownloadItemCallable(
    private val dao: DownloadDao_Impl,
    private val downloadItem: DownloadItem,
    private val classId: Int
) : Callable<Any> {

    fun doInsert(): Long {
        val _db = dao.__db
        _db.beginTransaction()
        try {
            val _result: Long = dao.__insertionAdapterOfDownloadItem.insertAndReturnId(downloadItem)
            _db.setTransactionSuccessful()
            // insertAndReturnId yields the rowid of the written row; the commit itself happens in
            // endTransaction, after setTransactionSuccessful.
            return _result
        } finally {
            _db.endTransaction()
        }
    }

    fun doUpdate() {
        val _db = dao.__db
        _db.beginTransaction()
        try {
            dao.__updateAdapterOfDownloadItem.handle(downloadItem)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    override fun call(): Any {
        when (classId) {
            0 -> {
                return doInsert()
            }

            else -> {
                doUpdate()
                return Unit
            }
        }
    }
}
