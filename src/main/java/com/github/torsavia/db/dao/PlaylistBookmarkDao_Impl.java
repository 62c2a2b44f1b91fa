package com.github.torsavia.db.dao;

/**
 * AppDatabase_Impl fills the fields: the database, the insertion and deletion adapters, and the
 * delete-by-id and delete-all statements.
 */
public final class PlaylistBookmarkDao_Impl {
    public Object __db;
    public Object __insertionAdapterOfPlaylistBookmark;
    public Object __deletionAdapterOfPlaylistBookmark;
    public Object __preparedStmtOfDeleteById;
    public Object __preparedStmtOfDeleteAll;
}
