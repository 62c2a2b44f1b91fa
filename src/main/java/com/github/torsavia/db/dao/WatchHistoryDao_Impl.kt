/*
 * Counts watch history rows, and holds the database plus four objects built from it with fixed
 * numeric arguments. The callables in this package read __db and __preparedStmtOfDeleteAll through
 * these public fields.
 */
package com.github.torsavia.db.dao

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.github.torsavia.db.AppDatabase_Impl
import androidx.room.CoroutinesRoom

class WatchHistoryDao_Impl(val __db: AppDatabase_Impl) {
    val __insertionAdapterOfWatchHistoryItem: InsertOrReplaceAdapter =
        InsertOrReplaceAdapter(__db, 10)

    val __deletionAdapterOfWatchHistoryItem: DownloadEntityAdapter =
        DownloadEntityAdapter(__db, 6)

    val __preparedStmtOfDeleteByVideoId: DownloadStatement =
        DownloadStatement(__db, 24)

    val __preparedStmtOfDeleteAll: DownloadStatement = DownloadStatement(__db, 25)

    suspend fun getSize(): Any? {
        val sql: String = "SELECT COUNT(videoId) FROM watchHistoryItem"
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 0)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // The count runs outside a transaction with a fresh cancellation signal. classId 1 sends
        // the callable to its count branch, which yields 0 if no row comes back.
        return CoroutinesRoom.execute(
            __db, false, _cancellationSignal, WatchHistoryQueryCallable(
                this, statement, 1
            )
        )
    }
}
