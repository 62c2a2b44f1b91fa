package com.github.torsavia.db.dao;

/**
 * AppDatabase_Impl fills the fields: the database and the insertion and deletion adapters.
 */
public final class CustomInstanceDao_Impl {
    public Object __db;
    public Object __insertionAdapterOfCustomInstance;
    public Object __deletionAdapterOfCustomInstance;
}
