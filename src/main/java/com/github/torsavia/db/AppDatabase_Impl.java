/*
 * Supplies the Room database implementation: it registers the tables that invalidation tracking
 * watches, builds the SQLite open helper around a schema delegate, lists migrations and type
 * converters, and hands out one lazily created DAO per kind. Each DAO accessor uses double-checked
 * locking on the database instance, with the cached DAO kept in a volatile field, so concurrent
 * callers share a single DAO. clearAllTables takes its table list from
 * AppDatabaseOpenDelegate.SCHEMA rather than from the tracker's names.
 */
package com.github.torsavia.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.github.torsavia.db.dao.CustomInstanceDao_Impl;
import com.github.torsavia.db.dao.DownloadDao_Impl;
import com.github.torsavia.db.dao.DownloadEntityAdapter;
import com.github.torsavia.db.dao.DownloadStatement;
import com.github.torsavia.db.dao.InsertOrReplaceAdapter;
import com.github.torsavia.db.dao.LocalPlaylistsDao_Impl;
import com.github.torsavia.db.dao.LocalSubscriptionDao_Impl;
import com.github.torsavia.db.dao.PlaylistBookmarkDao_Impl;
import com.github.torsavia.db.dao.SearchHistoryDao_Impl;
import com.github.torsavia.db.dao.SubscriptionGroupsDao_Impl;
import com.github.torsavia.db.dao.SubscriptionsFeedDao_Impl;
import com.github.torsavia.db.dao.WatchHistoryDao_Impl;
import com.github.torsavia.db.dao.WatchPositionDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each cached DAO starts null and is set at most once under the database lock; volatile makes
     * a fully built DAO visible to threads that read it without locking.
     */
    public volatile CustomInstanceDao_Impl _customInstanceDao;
    public volatile DownloadDao_Impl _downloadDao;
    public volatile LocalPlaylistsDao_Impl _localPlaylistsDao;
    public volatile LocalSubscriptionDao_Impl _localSubscriptionDao;
    public volatile PlaylistBookmarkDao_Impl _playlistBookmarkDao;
    public volatile SearchHistoryDao_Impl _searchHistoryDao;
    public volatile SubscriptionGroupsDao_Impl _subscriptionGroupsDao;
    public volatile SubscriptionsFeedDao_Impl _subscriptionsFeedDao;
    public volatile WatchHistoryDao_Impl _watchHistoryDao;
    public volatile WatchPositionDao_Impl _watchPositionDao;

    /**
     * The tracker watches exactly these fifteen table names, and a table left off this list will
     * not notify observers when it changes. The two empty maps mean no shadow tables and no views
     * are registered.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "watchHistoryItem", "watchPosition", "searchHistoryItem", "customInstance", "localSubscription", "playlistBookmark", "LocalPlaylist", "LocalPlaylistItem", "download", "downloadItem", "downloadChapters", "downloadPlaylist", "DownloadPlaylistVideosCrossRef", "subscriptionGroups", "feedItem");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two strings are passed to RoomOpenHelper as the schema identity hash and its legacy
        // form, which it checks against the hash stored in the opened database.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AppDatabaseOpenDelegate(this), "1dfbbc9ce8d16b0dde098f02e55ee9ec", "df1b2a461aba1042e232e117627eb701");
        Context context = databaseConfiguration.context;
        // Built with the configured database name and the Room helper as callback; the two false
        // flags leave the default directory in use and disallow data-loss recovery.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        // The concrete helper comes from the factory held in the configuration, not from this
        // class.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Deletes every row of every table in one transaction, so a failure leaves all rows in place.
     */
    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Table names come from the keys of AppDatabaseOpenDelegate.SCHEMA and are quoted with
            // backticks; a table missing from that map keeps its rows, and an empty map makes the
            // loop do nothing while the transaction still commits.
            for (String table : AppDatabaseOpenDelegate.SCHEMA.keySet()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Marking success before endTransaction commits the deletes; an exception from any
            // DELETE skips this line, so endTransaction rolls everything back.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final CustomInstanceDao_Impl customInstanceDao() {
        // Fast path without locking: once the DAO is set, later calls return it directly.
        if (this._customInstanceDao != null) {
            return this._customInstanceDao;
        }
        synchronized (this) {
            // Checked again inside the lock, since another thread may have created the DAO while
            // this one waited.
            if (this._customInstanceDao == null) {
                CustomInstanceDao_Impl dao = new CustomInstanceDao_Impl();
                dao.__db = this;
                dao.__insertionAdapterOfCustomInstance = new InsertOrReplaceAdapter(this, 1);
                dao.__deletionAdapterOfCustomInstance = new DownloadEntityAdapter(this, 1);
                new DownloadStatement(this, 1);
                // Publishing only at the end keeps the unlocked read above from returning a DAO
                // whose adapters are still unset.
                this._customInstanceDao = dao;
            }
        }
        return this._customInstanceDao;
    }

    /**
     * Follows the same check, lock and recheck sequence as customInstanceDao.
     */
    @Override
    public final DownloadDao_Impl downloadDao() {
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            // If the DAO constructor throws, the field stays null and the next call tries again.
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao_Impl(this);
            }
        }
        return this._downloadDao;
    }

    /**
     * Returns the subscriptions-feed DAO; the accessor name differs from the field name, but it is
     * the same lazily created single instance.
     */
    @Override
    public final SubscriptionsFeedDao_Impl feedDao() {
        if (this._subscriptionsFeedDao != null) {
            return this._subscriptionsFeedDao;
        }
        synchronized (this) {
            if (this._subscriptionsFeedDao == null) {
                this._subscriptionsFeedDao = new SubscriptionsFeedDao_Impl(this);
            }
        }
        return this._subscriptionsFeedDao;
    }

    /**
     * Returns a new list on each call holding five AppDatabaseMigration and three
     * AppDatabaseAutoMigration objects; the map argument is never read.
     */
    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new AppDatabaseMigration(7,8,3));
        arrayList.add(new AppDatabaseMigration(8,9,4));
        arrayList.add(new AppDatabaseMigration( 9, 10,5));
        arrayList.add(new AppDatabaseMigration( 10, 11,1));
        arrayList.add(new AppDatabaseMigration( 16, 17,2));

        // The last entry passes an extra false flag, making it the only auto-migration built with
        // two arguments.
        arrayList.add(new AppDatabaseAutoMigration(2));
        arrayList.add(new AppDatabaseAutoMigration(3));
        arrayList.add(new AppDatabaseAutoMigration(4, false));
        return arrayList;
    }

    /**
     * An empty set means no auto-migration spec instance has to be supplied when the database is
     * built.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each DAO class to the type converters it needs. Only the feed DAO
        // (SubscriptionsFeedDao_Impl) declares any; every other DAO maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(WatchHistoryDao_Impl.class, Collections.emptyList());
        hashMap.put(WatchPositionDao_Impl.class, Collections.emptyList());
        hashMap.put(SearchHistoryDao_Impl.class, Collections.emptyList());
        hashMap.put(CustomInstanceDao_Impl.class, Collections.emptyList());
        hashMap.put(LocalSubscriptionDao_Impl.class, Collections.emptyList());
        hashMap.put(PlaylistBookmarkDao_Impl.class, Collections.emptyList());
        hashMap.put(LocalPlaylistsDao_Impl.class, Collections.emptyList());
        hashMap.put(DownloadDao_Impl.class, Collections.emptyList());
        hashMap.put(SubscriptionGroupsDao_Impl.class, Collections.emptyList());
        hashMap.put(SubscriptionsFeedDao_Impl.class, SubscriptionsFeedDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public final LocalPlaylistsDao_Impl localPlaylistsDao() {
        if (this._localPlaylistsDao != null) {
            return this._localPlaylistsDao;
        }
        synchronized (this) {
            if (this._localPlaylistsDao == null) {
                this._localPlaylistsDao = new LocalPlaylistsDao_Impl(this);
            }
        }
        return this._localPlaylistsDao;
    }

    @Override
    public final LocalSubscriptionDao_Impl localSubscriptionDao() {
        if (this._localSubscriptionDao != null) {
            return this._localSubscriptionDao;
        }
        synchronized (this) {
            if (this._localSubscriptionDao == null) {
                this._localSubscriptionDao = new LocalSubscriptionDao_Impl(this);
            }
        }
        return this._localSubscriptionDao;
    }

    @Override
    public final PlaylistBookmarkDao_Impl playlistBookmarkDao() {
        if (this._playlistBookmarkDao != null) {
            return this._playlistBookmarkDao;
        }
        synchronized (this) {
            if (this._playlistBookmarkDao == null) {
                // Built field by field. It is published to the volatile field only after every
                // field is set.
                PlaylistBookmarkDao_Impl dao = new PlaylistBookmarkDao_Impl();
                dao.__db = this;
                dao.__insertionAdapterOfPlaylistBookmark = new InsertOrReplaceAdapter(this, 9);
                dao.__deletionAdapterOfPlaylistBookmark = new DownloadEntityAdapter(this, 5);
                dao.__preparedStmtOfDeleteById = new DownloadStatement(this, 22);
                dao.__preparedStmtOfDeleteAll = new DownloadStatement(this, 23);
                this._playlistBookmarkDao = dao;
            }
        }
        return this._playlistBookmarkDao;
    }

    @Override
    public final SearchHistoryDao_Impl searchHistoryDao() {
        if (this._searchHistoryDao != null) {
            return this._searchHistoryDao;
        }
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                this._searchHistoryDao = new SearchHistoryDao_Impl(this);
            }
        }
        return this._searchHistoryDao;
    }

    @Override
    public final SubscriptionGroupsDao_Impl subscriptionGroupsDao() {
        if (this._subscriptionGroupsDao != null) {
            return this._subscriptionGroupsDao;
        }
        synchronized (this) {
            if (this._subscriptionGroupsDao == null) {
                // Same lazy pattern. The SubscriptionGroupsDao_Impl receives the database as its only argument.
                this._subscriptionGroupsDao = new SubscriptionGroupsDao_Impl(this);
            }
        }
        return this._subscriptionGroupsDao;
    }

    /**
     * Every remaining accessor repeats this pattern, so a second call from any thread returns the
     * instance the first call created.
     */
    @Override
    public final WatchHistoryDao_Impl watchHistoryDao() {
        if (this._watchHistoryDao != null) {
            return this._watchHistoryDao;
        }
        synchronized (this) {
            if (this._watchHistoryDao == null) {
                this._watchHistoryDao = new WatchHistoryDao_Impl(this);
            }
        }
        return this._watchHistoryDao;
    }

    @Override
    public final WatchPositionDao_Impl watchPositionDao() {
        if (this._watchPositionDao != null) {
            return this._watchPositionDao;
        }
        synchronized (this) {
            if (this._watchPositionDao == null) {
                this._watchPositionDao = new WatchPositionDao_Impl(this);
            }
        }
        return this._watchPositionDao;
    }
}
