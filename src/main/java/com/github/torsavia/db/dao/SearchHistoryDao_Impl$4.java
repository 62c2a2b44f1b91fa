package com.github.torsavia.db.dao;

import androidx.room.RoomDatabase;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.SearchHistoryItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * One write on a search history item inside a transaction. $r8$classId 0 inserts through
 * __insertionAdapterOfSearchHistoryItem; any other value hands the item to
 * __deletionAdapterOfSearchHistoryItem.
 */
public final class SearchHistoryDao_Impl$4 implements Callable {
    public final int $r8$classId;
    public final SearchHistoryItem val$searchHistoryItem;
    public final SearchHistoryDao_Impl this$0;

    public SearchHistoryDao_Impl$4(SearchHistoryDao_Impl searchHistoryDao_Impl, SearchHistoryItem searchHistoryItem, int i) {
        this.$r8$classId = i;
        this.this$0 = searchHistoryDao_Impl;
        this.val$searchHistoryItem = searchHistoryItem;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                // This needs an instance from the AppDatabase_Impl constructor. With the
                // ExecutorService constructor, __db holds a TransactionExecutor.
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.this$0.__db;
                roomDatabase.beginTransaction();
                try {
                    ((InsertOrReplaceAdapter) this.this$0.__insertionAdapterOfSearchHistoryItem).insert(this.val$searchHistoryItem);
                    // This is reached only after the write returns. A throw skips it, so the
                    // finally block ends the transaction without committing.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.this$0.__db;
                roomDatabase2.beginTransaction();
                try {
                    ((DownloadEntityAdapter) this.this$0.__deletionAdapterOfSearchHistoryItem).handle(this.val$searchHistoryItem);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
