/*
 * Saves or deletes one DownloadPlaylist in its own transaction. classId 0 inserts or replaces it;
 * any other id deletes the downloadPlaylist row by playlistId through the DAO's deletion adapter.
 */
package com.github.torsavia.db.dao

import com.github.torsavia.db.obj.DownloadPlaylist
import java.util.concurrent.Callable

class DownloadPlaylistCallable(
    private val dao: DownloadDao_Impl,
    private val downloadPlaylist: DownloadPlaylist,
    private val classId: Int
) : Callable<Unit> {

    fun doInsert() {
        val _db = dao.__db
        _db.beginTransaction()
        try {
            // Only the playlist row is written here; links to videos go through the separate
            // cross-ref adapter.
            dao.__insertionAdapterOfDownloadPlaylist.insert(downloadPlaylist)
            _db.setTransactionSuccessful()
        } finally {
            _db.endTransaction()
        }
    }

    fun doDelete() {
        val _db = dao.__db
        _db.beginTransaction()
        try {
            dao.__deletionAdapterOfDownloadPlaylist.handle(downloadPlaylist)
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
