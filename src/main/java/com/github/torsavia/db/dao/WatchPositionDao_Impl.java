package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;

/**
 * callFactory holds the database and callAdapterFactories the statement that clears the watch
 * positions.
 */
public final class WatchPositionDao_Impl {
    public final Object callFactory;
    public final Object callAdapterFactories;

    public WatchPositionDao_Impl(AppDatabase_Impl database) {
        this.callFactory = database;
        this.callAdapterFactories = new DownloadStatement(database, 26);
    }
}
