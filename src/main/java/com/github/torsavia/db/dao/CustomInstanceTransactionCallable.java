/*
 * Used as a Callable, so the write runs on whatever thread the caller submits it to. Each branch
 * returns Unit.INSTANCE on commit or throws after a rollback.
 */
package com.github.torsavia.db.dao;

import androidx.room.RoomDatabase;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.CustomInstance;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one write on a custom instance inside a transaction. classId 0 inserts through
 * __insertionAdapterOfCustomInstance; any other value passes the instance to the handle call on
 * __deletionAdapterOfCustomInstance.
 */
public final class CustomInstanceTransactionCallable implements Callable {
    public final int classId;
    public final CustomInstance customInstance;
    public final CustomInstanceDao_Impl dao;

    public CustomInstanceTransactionCallable(CustomInstanceDao_Impl dao, CustomInstance customInstance, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.customInstance = customInstance;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.dao.__db;
                // Begun before the try, so the finally block only ends a transaction that was
                // really started.
                roomDatabase.beginTransaction();
                try {
                    ((InsertOrReplaceAdapter) this.dao.__insertionAdapterOfCustomInstance).insert(this.customInstance);
                    // Marked only after insert returns; if insert throws, this line is skipped and
                    // endTransaction rolls the write back.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on every path out of the try, committing when success was marked and
                    // rolling back otherwise.
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.dao.__db;
                roomDatabase2.beginTransaction();
                try {
                    ((DownloadEntityAdapter) this.dao.__deletionAdapterOfCustomInstance).handle(this.customInstance);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
