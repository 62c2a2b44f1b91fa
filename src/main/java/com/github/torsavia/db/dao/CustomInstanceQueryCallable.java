/*
 * Reads custom instance rows from the DAO's __db into a list of CustomInstance objects built from
 * the name, apiUrl and frontendUrl columns. classId decides how long the RoomSQLiteQuery lives.
 * With 0, the statement is released at the end of the one call. With 1, it stays open across calls
 * and is released only in finalize. Both call branches close their cursor in finally, even when
 * reading a row throws.
 */
package com.github.torsavia.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.CustomInstance;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class CustomInstanceQueryCallable implements Callable {
    /**
     * Picks the branch in both call and finalize; 0 and 1 are the two values these methods treat
     * differently.
     */
    public final int classId;
    public final RoomSQLiteQuery statement;
    public final CustomInstanceDao_Impl dao;

    public CustomInstanceQueryCallable(CustomInstanceDao_Impl dao, RoomSQLiteQuery statement, int classId) {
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
                    // Looking columns up by name throws if the result lacks one, so a renamed
                    // column fails here before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "apiUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "frontendUrl");
                    // Sized to the row count up front; an empty result gives an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new CustomInstance(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // Once released, the statement can't be run again, so a classId 0 instance is
                    // good for a single call.
                    this.statement.release();
                }
            default:
                Cursor query2 = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.statement, false);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "apiUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "frontendUrl");
                    ArrayList arrayList3 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList3.add(new CustomInstance(query2.getString(columnIndexOrThrow4), query2.getString(columnIndexOrThrow5), query2.getString(columnIndexOrThrow6)));
                    }
                    return arrayList3;
                } finally {
                    // Only the cursor is closed here, so the statement stays usable for the next
                    // call on this instance.
                    query2.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.classId) {
            // classId 1 keeps its statement past each call, so it is released only when the object
            // is collected.
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
