package com.github.torsavia.db.dao;


import com.github.torsavia.db.AppDatabase_Impl;

/**
 * executorServiceOrNull holds the database, readyAsyncCalls the insertion adapter and
 * runningAsyncCalls the update adapter of the subscription groups.
 */
public final class SubscriptionGroupsDao_Impl {
    public final Object executorServiceOrNull;
    public final Object readyAsyncCalls;
    public final Object runningAsyncCalls;

    public SubscriptionGroupsDao_Impl(AppDatabase_Impl database) {
        this.executorServiceOrNull = database;
        this.readyAsyncCalls = new InsertOrReplaceAdapter(database, 7);
        this.runningAsyncCalls = new DownloadEntityAdapter(database, 4);
    }
}
