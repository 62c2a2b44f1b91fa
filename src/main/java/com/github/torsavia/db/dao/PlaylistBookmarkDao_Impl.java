package com.github.torsavia.db.dao;

/**
 * AppDatabase_Impl fills the fields: serviceMethodCache holds the database, callFactory the
 * insertion adapter, baseUrl the deletion adapter, converterFactories the delete-by-id statement
 * and callAdapterFactories the delete-all statement.
 */
public final class PlaylistBookmarkDao_Impl {
    public Object serviceMethodCache;
    public Object callFactory;
    public Object baseUrl;
    public Object converterFactories;
    public Object callAdapterFactories;
}
