/*
 * Deletes one download item row by id inside a transaction, using the DAO's shared prepared
 * statement.
 */
package com.github.torsavia.db.dao

import java.util.concurrent.Callable

class DeleteDownloadItemCallable(
    private val dao: DownloadDao_Impl,
    private val id: Int
) : Callable<Unit> {

    override fun call(): Unit {
        val _db = dao.__db
        val _stmt = dao.__preparedStmtOfDeleteDownloadItemById.acquire()
        _stmt.bindLong(1, id.toLong())

        try {
            _db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                _db.setTransactionSuccessful()
            } finally {
                _db.endTransaction()
            }
            return
        } finally {
            // Released in the outer finally so the shared statement goes back to the DAO even when
            // the delete throws.
            dao.__preparedStmtOfDeleteDownloadItemById.release(_stmt)
        }
    }
}
