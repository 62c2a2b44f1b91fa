package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;

/**
 * The local playlists DAO; the statement that removes a playlist item is DownloadStatement's.
 */
public final class LocalPlaylistsDao_Impl {
    public LocalPlaylistsDao_Impl(AppDatabase_Impl database) {
    }
}
