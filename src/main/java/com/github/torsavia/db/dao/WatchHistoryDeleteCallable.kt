/*
 * Runs one bulk update or delete for whichever DAO classId names: 0 is WatchHistoryDao_Impl, 1 is
 * PlaylistBookmarkDao_Impl, 2 is SearchHistoryDao_Impl, and any other value is
 * WatchPositionDao_Impl. Every branch uses the same nesting: it acquires the owner's
 * __preparedStmtOfDeleteAll, opens a transaction on its __db, executes, marks success, ends the
 * transaction, then releases the statement.
 */
package com.github.torsavia.db.dao

import androidx.sqlite.db.SupportSQLiteStatement
import com.github.torsavia.db.AppDatabase_Impl
import java.util.concurrent.Callable

/**
 * Executes the prepared update/delete statement of the owner selected by classId
 * inside a transaction and always releases the statement afterwards.
 */
class WatchHistoryDeleteCallable(
    public val target: Any?,
    public val classId: Int,
) : Callable<Unit> {
    public override fun call() {
        // classId and the runtime type of target must agree; a mismatch fails at the cast with
        // ClassCastException before any statement is acquired.
        when(classId){
            0 -> {
                val _stmt: SupportSQLiteStatement = (target as WatchHistoryDao_Impl).__preparedStmtOfDeleteAll.acquire()
                try {
                    // The transaction is opened inside the outer try, so the statement is still
                    // released if beginTransaction throws.
                    target.__db.beginTransaction()
                    try {
                        // The affected row count is discarded; call returns Unit whether zero or
                        // many rows changed.
                        _stmt.executeUpdateDelete()
                        // If executeUpdateDelete throws, this step is skipped and endTransaction
                        // rolls the change back instead of committing it.
                        target.__db.setTransactionSuccessful()
                    } finally {
                        // The inner finally ends the transaction before the outer finally releases
                        // the statement, and this order holds on every path.
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(_stmt)
                }
            }
            1 -> {
                // The extra casts here and in the next two branches require that owner's
                // __preparedStmtOfDeleteAll to be a DownloadStatement and its __db to be an
                // AppDatabase_Impl.
                val _stmt: SupportSQLiteStatement = ((target as PlaylistBookmarkDao_Impl).__preparedStmtOfDeleteAll as DownloadStatement).acquire()
                try {
                    (target.__db as AppDatabase_Impl).beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        (target.__db as AppDatabase_Impl).setTransactionSuccessful()
                    } finally {
                        (target.__db as AppDatabase_Impl).endTransaction()
                    }
                } finally {
                    (target.__preparedStmtOfDeleteAll as DownloadStatement).release(_stmt)
                }
            }
            2 -> {
                val _stmt: SupportSQLiteStatement = ((target as SearchHistoryDao_Impl).__preparedStmtOfDeleteAll as DownloadStatement).acquire()
                try {
                    (target.__db as AppDatabase_Impl).beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        (target.__db as AppDatabase_Impl).setTransactionSuccessful()
                    } finally {
                        (target.__db as AppDatabase_Impl).endTransaction()
                    }
                } finally {
                    (target.__preparedStmtOfDeleteAll as DownloadStatement).release(_stmt)
                }
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here, so target must then be a
                // WatchPositionDao_Impl.
                val _stmt: SupportSQLiteStatement = ((target as WatchPositionDao_Impl).__preparedStmtOfDeleteAll as DownloadStatement).acquire()
                try {
                    (target.__db as AppDatabase_Impl).beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        (target.__db as AppDatabase_Impl).setTransactionSuccessful()
                    } finally {
                        (target.__db as AppDatabase_Impl).endTransaction()
                    }
                } finally {
                    (target.__preparedStmtOfDeleteAll as DownloadStatement).release(_stmt)
                }
            }
        }
    }
}
