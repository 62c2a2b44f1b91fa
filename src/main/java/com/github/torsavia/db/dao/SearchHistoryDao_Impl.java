/*
 * Holds the search history DAO state through two constructors that fill the same four fields with
 * different kinds of object. The database constructor stores insert and delete adapters and a
 * statement built around AppDatabase_Impl. The ExecutorService constructor stores a
 * TransactionExecutor, a dispatcher made from it, an AndroidMainExecutor and a main-thread
 * Handler.
 */
package com.github.torsavia.db.dao;

import android.os.Handler;
import android.os.Looper;

import androidx.room.TransactionExecutor;

import com.github.torsavia.db.AppDatabase_Impl;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.ExecutorsKt;

public final class SearchHistoryDao_Impl {
    public final Object __db;
    public final Object __preparedStmtOfDeleteAll;
    public final Object __deletionAdapterOfSearchHistoryItem;
    public final Object __insertionAdapterOfSearchHistoryItem;

    public SearchHistoryDao_Impl(AppDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfSearchHistoryItem = new InsertOrReplaceAdapter(database, 6);
        this.__deletionAdapterOfSearchHistoryItem = new DownloadEntityAdapter(database, 3);
        this.__preparedStmtOfDeleteAll = new DownloadStatement(database, 5);
    }

    /**
     * Works only on instances made by the ExecutorService constructor, where __db is a
     * TransactionExecutor; on others the cast throws.
     */
    public void executeOnTaskThread(Runnable command) {
        ((TransactionExecutor) this.__db).execute(command);
    }

    public SearchHistoryDao_Impl(ExecutorService executorService) {
        // Bound to the main looper, so anything posted through this Handler runs on the UI thread.
        this.__deletionAdapterOfSearchHistoryItem = new Handler(Looper.getMainLooper());
        // Receives this while __db and __insertionAdapterOfSearchHistoryItem are still unassigned
        // and read as null.
        this.__preparedStmtOfDeleteAll = new AndroidMainExecutor(this);
        // This must be built before the ExecutorsKt.from call, which takes it as its argument.
        TransactionExecutor transactionExecutor = new TransactionExecutor(executorService);
        this.__db = transactionExecutor;
        this.__insertionAdapterOfSearchHistoryItem = ExecutorsKt.from(transactionExecutor);
    }
}
