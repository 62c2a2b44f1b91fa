package com.github.torsavia.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.github.torsavia.db.dao.CustomInstanceDao_Impl
import com.github.torsavia.db.dao.DownloadDao_Impl
import com.github.torsavia.db.dao.LocalPlaylistsDao_Impl
import com.github.torsavia.db.dao.LocalSubscriptionDao_Impl
import com.github.torsavia.db.dao.PlaylistBookmarkDao_Impl
import com.github.torsavia.db.dao.SearchHistoryDao_Impl
import com.github.torsavia.db.dao.SubscriptionGroupsDao_Impl
import com.github.torsavia.db.dao.SubscriptionsFeedDao_Impl
import com.github.torsavia.db.dao.WatchHistoryDao_Impl
import com.github.torsavia.db.dao.WatchPositionDao_Impl

/**
 * The app's database. Room builds AppDatabase_Impl from it, which hands out each DAO.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun customInstanceDao(): CustomInstanceDao_Impl

    abstract fun downloadDao(): DownloadDao_Impl

    abstract fun feedDao(): SubscriptionsFeedDao_Impl

    abstract fun localPlaylistsDao(): LocalPlaylistsDao_Impl

    abstract fun localSubscriptionDao(): LocalSubscriptionDao_Impl

    abstract fun playlistBookmarkDao(): PlaylistBookmarkDao_Impl

    abstract fun searchHistoryDao(): SearchHistoryDao_Impl

    abstract fun subscriptionGroupsDao(): SubscriptionGroupsDao_Impl

    abstract fun watchHistoryDao(): WatchHistoryDao_Impl

    abstract fun watchPositionDao(): WatchPositionDao_Impl

    /**
     * Called by the open helper's delegate once the database is open: marks this database open
     * and starts its invalidation tracking. Both members it sets are protected in RoomDatabase.
     */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }
}
