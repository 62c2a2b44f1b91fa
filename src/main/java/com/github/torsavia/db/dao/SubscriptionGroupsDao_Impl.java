package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;

/**
 * The subscription groups DAO: the database and the groups' insertion and update adapters.
 */
public final class SubscriptionGroupsDao_Impl {
    public final Object __db;
    public final Object __insertionAdapterOfSubscriptionGroup;
    public final Object __updateAdapterOfSubscriptionGroup;

    public SubscriptionGroupsDao_Impl(AppDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfSubscriptionGroup = new InsertOrReplaceAdapter(database, 7);
        this.__updateAdapterOfSubscriptionGroup = new DownloadEntityAdapter(database, 4);
    }
}
