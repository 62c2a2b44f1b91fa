package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;

/**
 * __db holds the database that LocalSubscriptionQueryCallable reads.
 */
public final class LocalSubscriptionDao_Impl {
    public final Object __db;

    public LocalSubscriptionDao_Impl(AppDatabase_Impl database) {
        this.__db = database;
    }
}
