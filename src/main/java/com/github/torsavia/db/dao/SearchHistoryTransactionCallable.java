/*
 * Runs a single search history write as a Callable, returning Unit.INSTANCE once the transaction
 * commits, or throwing after it rolls back.
 */
package com.github.torsavia.db.dao;

import androidx.room.RoomDatabase;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.SearchHistoryItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * One write on a search history item inside a transaction. classId 0 inserts through
 * __insertionAdapterOfSearchHistoryItem; any other value hands the item to
 * __deletionAdapterOfSearchHistoryItem.
 */
public final class SearchHistoryTransactionCallable implements Callable {
    public final int classId;
    public final SearchHistoryItem searchHistoryItem;
    public final SearchHistoryDao_Impl dao;

    public SearchHistoryTransactionCallable(SearchHistoryDao_Impl dao, SearchHistoryItem searchHistoryItem, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.searchHistoryItem = searchHistoryItem;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.dao.__db;
                // Begun outside the try, so a failure to start the transaction is not followed by
                // an endTransaction call.
                roomDatabase.beginTransaction();
                try {
                    ((InsertOrReplaceAdapter) this.dao.__insertionAdapterOfSearchHistoryItem).insert(this.searchHistoryItem);
                    // Reached only if insert didn't throw; marking success here is what lets
                    // endTransaction commit rather than roll back.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction on every path out of the try, so the database is not
                    // left inside an open transaction.
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.dao.__db;
                roomDatabase2.beginTransaction();
                try {
                    ((DownloadEntityAdapter) this.dao.__deletionAdapterOfSearchHistoryItem).handle(this.searchHistoryItem);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
