package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;

/**
 * mViewValues holds the database that LocalSubscriptionDao_Impl$8 reads.
 */
public final class LocalSubscriptionDao_Impl {
    public final Object mViewValues;

    public LocalSubscriptionDao_Impl(AppDatabase_Impl database) {
        this.mViewValues = database;
    }
}
