/*
 * Launches the main screen under Robolectric and checks its layout. It then checks that the app
 * database exists on disk with the download, watch history and feed tables, and that destroying
 * the screen closes that database.
 */
package com.github.torsavia.ui

import android.database.sqlite.SQLiteDatabase
import com.github.torsavia.ui.activities.MainActivity
import com.github.torsavia.ui.views.SingleViewTouchableMotionLayout
import com.zonatv.torsavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launchShowsThePlayerScreenAndCreatesTheDatabase() {
        // setup() drives the activity through create, start and resume, so the layout is inflated
        // and the database created before the checks.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The first child of the content frame is the root of the inflated layout.
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(content is SingleViewTouchableMotionLayout)
        assertNotNull(activity.findViewById(R.id.player))
        assertNotNull(activity.findViewById(R.id.relPlayer_share))

        val file = activity.getDatabasePath(MainActivity.DATABASE_NAME)
        // A separate read-only connection checks what was written to the database file, not what
        // the activity's own connection holds.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN ('download', 'watchHistoryItem', 'feedItem')", null).use {
                // A count of 3 means all three named tables exist.
                assertEquals(3, it.count)
            }
        }
        // The screen's database is closed with it, so a recreated screen leaves none open.
        controller.pause().stop().destroy()
        assertFalse(activity.database.isOpen)
    }
}
