package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;

/**
 * The watch positions DAO: the database and the statement that clears the watch positions.
 */
public final class WatchPositionDao_Impl {
    public final Object __db;
    public final Object __preparedStmtOfDeleteAll;

    public WatchPositionDao_Impl(AppDatabase_Impl database) {
        this.__db = database;
        this.__preparedStmtOfDeleteAll = new DownloadStatement(database, 26);
    }
}
