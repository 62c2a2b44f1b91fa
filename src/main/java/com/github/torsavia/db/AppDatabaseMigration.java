package com.github.torsavia.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A manual migration between two schema versions; the third argument tells the steps apart.
 */
public final class AppDatabaseMigration extends Migration {
    public AppDatabaseMigration(int startVersion, int endVersion, int classId) {
        super(startVersion, endVersion);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The SQL of these steps is not in this part of the app and cannot be derived, so none
        // runs here; RoomOpenHelper still refuses an upgrade that onValidateSchema finds wrong.
    }
}
