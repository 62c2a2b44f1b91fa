package com.github.torsavia.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The auto-migrations of AppDatabase: classId 2, 3 and 4 migrate 17 to 18, 18 to 19 and
 * 19 to 20.
 */
public final class AppDatabaseAutoMigration extends Migration {
    public AppDatabaseAutoMigration(int classId) {
        super(classId + 15, classId + 16);
    }

    public AppDatabaseAutoMigration(int classId, boolean unused) {
        this(classId);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The SQL of these steps is not in this part of the app and cannot be derived, so none
        // runs here; RoomOpenHelper still refuses an upgrade that onValidateSchema finds wrong.
    }
}
