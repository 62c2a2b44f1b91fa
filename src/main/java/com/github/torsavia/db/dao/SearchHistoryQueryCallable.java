/*
 * Loads search history rows as a list of SearchHistoryItem, each built from the single query
 * column. classId 0 frees its statement at the end of call, so it runs once. classId 1 keeps the
 * statement between calls and frees it in finalize. Every call branch closes its cursor, even when
 * reading throws.
 */
package com.github.torsavia.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.SearchHistoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class SearchHistoryQueryCallable implements Callable {
    public final int classId;
    public final RoomSQLiteQuery statement;
    public final SearchHistoryDao_Impl dao;

    public SearchHistoryQueryCallable(SearchHistoryDao_Impl dao, RoomSQLiteQuery statement, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                Cursor query = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.statement, false);
                try {
                    // Found by name, so the column's position in the SELECT doesn't matter, but if
                    // it is absent this throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "query");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Items keep the cursor's row order, and duplicate queries become separate
                        // items.
                        arrayList.add(new SearchHistoryItem(query.getString(columnIndexOrThrow)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    this.statement.release();
                }
            default:
                Cursor query2 = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.statement, false);
                try {
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "query");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new SearchHistoryItem(query2.getString(columnIndexOrThrow2)));
                    }
                    return arrayList2;
                } finally {
                    // The statement is not released here, so the next call on the same instance
                    // can run it again.
                    query2.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.classId) {
            case 1:
                // Release is put off until collection, since this case reuses its statement across
                // calls.
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
