package com.github.torsavia.db.dao;

import androidx.room.RoomDatabase;

import com.github.torsavia.db.AppDatabase_Impl;
import com.github.torsavia.db.obj.CustomInstance;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one write on a custom instance inside a transaction. $r8$classId 0 inserts through
 * __insertionAdapterOfCustomInstance; any other value passes the instance to the handle call on
 * __deletionAdapterOfCustomInstance.
 */
public final class CustomInstanceDao_Impl$4 implements Callable {
    public final int $r8$classId;
    public final CustomInstance val$customInstance;
    public final CustomInstanceDao_Impl this$0;

    public CustomInstanceDao_Impl$4(CustomInstanceDao_Impl customInstanceDao_Impl, CustomInstance customInstance, int i) {
        this.$r8$classId = i;
        this.this$0 = customInstanceDao_Impl;
        this.val$customInstance = customInstance;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.this$0.__db;
                roomDatabase.beginTransaction();
                try {
                    ((InsertOrReplaceAdapter) this.this$0.__insertionAdapterOfCustomInstance).insert(this.val$customInstance);
                    // This is reached only after the write returns. A throw skips it, and the
                    // finally block then ends the transaction without committing.
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.this$0.__db;
                roomDatabase2.beginTransaction();
                try {
                    ((DownloadEntityAdapter) this.this$0.__deletionAdapterOfCustomInstance).handle(this.val$customInstance);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
