/*
 * Maps cursor rows into LocalSubscription objects or a yes/no answer, reading each result fully
 * before its cursor closes. The list branches read channelId as a plain string, name and avatar as
 * nullable strings, and verified as an integer turned into a boolean. The same statement is passed
 * to DBUtil.query and then released, so reusing an instance would run a statement already given
 * back.
 */
package com.github.torsavia.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.LocalSubscription;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * Runs three kinds of read against the DAO's __db. Case 0 and values above 1 build
 * LocalSubscription lists, and case 1 returns a single Boolean. Every branch releases the
 * statement in its finally block, so each instance runs its query once.
 */
public final class LocalSubscriptionQueryCallable implements Callable {
    public final int classId;
    public final RoomSQLiteQuery statement;
    public final LocalSubscriptionDao_Impl dao;

    public LocalSubscriptionQueryCallable(LocalSubscriptionDao_Impl dao, RoomSQLiteQuery statement, int classId) {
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
                    // Indexes are resolved once per call, before the loop, and throw if a column
                    // is missing from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "verified");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.getString(columnIndexOrThrow);
                        // name and avatar may be NULL, so isNull is checked first and null is
                        // handed to the constructor instead of reading a string.
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        boolean z = false;
                        // Any nonzero stored value counts as verified: 1 gives true, 0 gives
                        // false, and 2 would also give true.
                        if (query.getInt(columnIndexOrThrow4) != 0) {
                            z = true;
                        }
                        arrayList.add(new LocalSubscription(string, string2, string3, z));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    this.statement.release();
                }
            case 1:
                Cursor query2 = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.statement, false);
                try {
                    // Only column 0 of the first row is read. A single row holding 3 gives true,
                    // one holding 0 gives false, and no rows at all give Boolean.FALSE, never
                    // null.
                    return query2.moveToFirst() ? Boolean.valueOf(query2.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    query2.close();
                    this.statement.release();
                }
            default:
                Cursor query3 = DBUtil.query((AppDatabase_Impl) this.dao.__db, this.statement, false);
                try {
                    // Reads the same four columns as case 0 with the same null and boolean
                    // handling, so both list branches build identical objects from identical rows.
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query3, "channelId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query3, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query3, "avatar");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query3, "verified");
                    ArrayList arrayList2 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        String string4 = query3.getString(columnIndexOrThrow5);
                        String string5 = query3.isNull(columnIndexOrThrow6) ? null : query3.getString(columnIndexOrThrow6);
                        String string6 = query3.isNull(columnIndexOrThrow7) ? null : query3.getString(columnIndexOrThrow7);
                        boolean z2 = false;
                        if (query3.getInt(columnIndexOrThrow8) != 0) {
                            z2 = true;
                        }
                        arrayList2.add(new LocalSubscription(string4, string5, string6, z2));
                    }
                    return arrayList2;
                } finally {
                    query3.close();
                    // Released here as in the other branches, so this branch is also single-use
                    // per instance.
                    this.statement.release();
                }
        }
    }
}
