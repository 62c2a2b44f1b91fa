/*
 * Exercises the Room database under Robolectric: table creation, persistence across reopening,
 * clearing, invalidation notices, schema validation and upgrade from version 19. Tests that name a
 * file close and reopen it to see what survived; the others use an in-memory database. The count
 * helper runs a single-value query on the open connection.
 */
package com.github.torsavia.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.InvalidationTracker
import com.github.torsavia.db.dao.SearchHistoryTransactionCallable
import com.github.torsavia.db.obj.SearchHistoryItem
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * Reads the first column of the first row, so the query must return a row, as COUNT(*) always
     * does.
     */
    private fun count(db: AppDatabase_Impl, sql: String): Int =
        db.openHelper.writableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun newDatabaseHasItsTablesReopensAndClears() {
        val db = testDatabase("app.db")
        // Leaves out the Android locale table, Room's identity hash table and SQLite's
        // autoincrement table, counting only the app's own tables.
        val tables = "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name NOT IN " +
            "('android_metadata', 'room_master_table', 'sqlite_sequence')"
        assertEquals(15, count(db, tables))
        // classId 0 inserts; reopening the file below and finding 1 row shows the write was
        // committed before close.
        SearchHistoryTransactionCallable(db.searchHistoryDao(), SearchHistoryItem("kept"), 0).call()
        db.close()

        val reopened = testDatabase("app.db")
        assertEquals(1, count(reopened, "SELECT COUNT(*) FROM searchHistoryItem"))
        reopened.clearAllTables()
        assertEquals(0, count(reopened, "SELECT COUNT(*) FROM searchHistoryItem"))
        reopened.close()
    }

    @Test
    fun observerIsToldOfAWriteToItsTable() {
        val db = testDatabase()
        val told = CountDownLatch(1)
        // The observer is registered for searchHistoryItem only, so a write there must reach it.
        db.invalidationTracker.addObserver(object : InvalidationTracker.Observer("searchHistoryItem") {
            override fun onInvalidated(tables: Set<String>) = told.countDown()
        })
        SearchHistoryTransactionCallable(db.searchHistoryDao(), SearchHistoryItem("query"), 0).call()
        // Forces the tracker to check for changes now, so the latch can count down well inside the
        // 5-second wait.
        db.invalidationTracker.refreshVersionsSync()
        assertTrue(told.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun schemaCheckNamesTheTableThatDiffers() {
        val db = testDatabase()
        // The open delegate is built by hand so onValidateSchema can be called directly on the
        // live connection.
        val delegate = AppDatabaseOpenDelegate(db)
        val sqlite = db.openHelper.writableDatabase
        assertTrue(delegate.onValidateSchema(sqlite).isValid)

        // One extra column on watchPosition is enough to fail validation, and the message starts
        // with that table's name and a dot.
        sqlite.execSQL("ALTER TABLE watchPosition ADD COLUMN extra TEXT")
        val result = delegate.onValidateSchema(sqlite)
        assertFalse(result.isValid)
        assertTrue(result.expectedFoundMsg!!.startsWith("watchPosition."))
    }

    @Test
    fun upgradeFromVersion19IsCheckedAgainstTheSchema() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("old.db")
        testDatabase("old.db").apply { openHelper.writableDatabase; close() }
        // Setting the stored version back to 19 makes the next open run the upgrade path, which
        // passes while every table is intact.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use { it.version = 19 }
        testDatabase("old.db").apply { openHelper.writableDatabase; close() }

        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.version = 19
            // Without feedItem, the check after upgrading refuses the open with an
            // IllegalStateException whose message names the table.
            it.execSQL("DROP TABLE feedItem")
        }
        val refused = assertThrows(IllegalStateException::class.java) {
            testDatabase("old.db").openHelper.writableDatabase
        }
        assertTrue(refused.message!!.contains("feedItem"))
    }
}
