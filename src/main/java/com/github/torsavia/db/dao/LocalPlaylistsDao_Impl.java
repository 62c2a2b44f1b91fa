package com.github.torsavia.db.dao;

import com.github.torsavia.db.AppDatabase_Impl;

public final class LocalPlaylistsDao_Impl {
    public LocalPlaylistsDao_Impl(AppDatabase_Impl database) {
    }
}
