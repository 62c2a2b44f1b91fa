/*
 * Drives each DAO through the reads and writes the app relies on, against an in-memory database
 * that each test gets fresh and closes after. Writes go through the transaction callables, the
 * insertion and deletion adapters, or numbered DownloadStatement and DownloadEntityAdapter
 * instances bound to the database; reads go through query callables whose last argument picks a
 * variant. Some rows are seeded with raw SQL on the open connection instead. The run helper binds
 * arguments, executes a statement and passes it back to release. The last test checks that the
 * task executor keeps submission order and the main executor runs on the main looper.
 */
package com.github.torsavia.db.dao

import android.os.Looper
import com.github.torsavia.db.obj.CustomInstance
import com.github.torsavia.db.obj.LocalSubscription
import com.github.torsavia.db.obj.PlaylistBookmark
import com.github.torsavia.db.obj.SearchHistoryItem
import com.github.torsavia.db.obj.SubscriptionGroup
import com.github.torsavia.db.obj.SubscriptionsFeedItem
import com.github.torsavia.db.obj.WatchHistoryItem
import com.github.torsavia.db.query
import com.github.torsavia.db.testDatabase
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own in-memory database; sqlite
     * is the raw connection used to seed and count rows.
     */
    private val db = testDatabase()
    private val sqlite = db.openHelper.writableDatabase

    /**
     * Closing after each test releases the in-memory database so nothing carries into the next
     * one.
     */
    @After
    fun close() = db.close()

    /**
     * Binds from index 1 in order, Longs as integers and anything else cast to String, so an Int
     * would fail the cast, which is why the cutoff below is written 200L.
     */
    private fun run(statement: DownloadStatement, vararg args: Any) {
        val bound = statement.acquire()
        args.forEachIndexed { i, arg -> if (arg is Long) bound.bindLong(i + 1, arg) else bound.bindString(i + 1, arg as String) }
        bound.executeUpdateDelete()
        statement.release(bound)
    }

    /**
     * The table name is pasted in as raw text, so callers may append a WHERE clause, as in
     * count("LocalPlaylistItem WHERE videoId = 'v2'").
     */
    private fun count(table: String): Int = sqlite.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun customInstancesAreAddedListedRemovedAndCleared() {
        val dao = db.customInstanceDao()
        val first = CustomInstance("one", "https://api.one", "https://one")
        val second = CustomInstance("two", "https://api.two", "https://two")
        CustomInstanceTransactionCallable(dao, first, 0).call()
        CustomInstanceTransactionCallable(dao, second, 0).call()
        // Variant 0 lists the rows in query order; variant 1 keeps one query and gives equal lists
        // on repeated calls.
        assertEquals(listOf(first, second), CustomInstanceQueryCallable(dao, query("SELECT * FROM customInstance ORDER BY name"), 0).call())
        val repeatable = CustomInstanceQueryCallable(dao, query("SELECT * FROM customInstance ORDER BY name"), 1)
        assertEquals(repeatable.call(), repeatable.call())

        // classId 1 deletes first, leaving only second.
        CustomInstanceTransactionCallable(dao, first, 1).call()
        assertEquals(listOf(second), repeatable.call())
        // DownloadStatement 1 takes no arguments and empties customInstance.
        run(DownloadStatement(db, 1))
        assertEquals(0, count("customInstance"))
    }

    @Test
    fun searchHistoryIsAddedListedRemovedAndCleared() {
        val dao = db.searchHistoryDao()
        listOf("cats", "dogs").forEach { SearchHistoryTransactionCallable(dao, SearchHistoryItem(it), 0).call() }
        val repeatable = SearchHistoryQueryCallable(dao, query("SELECT * FROM searchHistoryItem ORDER BY query"), 1)
        assertEquals(listOf(SearchHistoryItem("cats"), SearchHistoryItem("dogs")), repeatable.call())
        // Variants 0 and 1 of the search history query return the same list.
        assertEquals(repeatable.call(), SearchHistoryQueryCallable(dao, query("SELECT * FROM searchHistoryItem ORDER BY query"), 0).call())

        SearchHistoryTransactionCallable(dao, SearchHistoryItem("cats"), 1).call()
        assertEquals(listOf(SearchHistoryItem("dogs")), repeatable.call())
        // WatchHistoryDeleteCallable serves several DAOs, its number choosing the table; 2 on this
        // DAO clears searchHistoryItem.
        WatchHistoryDeleteCallable(dao, 2).call()
        assertEquals(0, count("searchHistoryItem"))
    }

    @Test
    fun playlistBookmarksAreAddedReadRemovedAndCleared() {
        val dao = db.playlistBookmarkDao()
        // One bookmark with most fields set and one with most fields null and zero videos, so
        // nulls and 0 both survive storage.
        val first = PlaylistBookmark("p1", "Mix", null, "Ann", "/c/ann", null, 12)
        val second = PlaylistBookmark("p2", null, "t.jpg", null, null, "a.jpg", 0)
        (dao.__insertionAdapterOfPlaylistBookmark as InsertOrReplaceAdapter).insert(listOf(first, second))
        // Variant 0 returns one bookmark, or null when nothing matches.
        assertEquals(first, PlaylistBookmarkQueryCallable(dao, query("SELECT * FROM playlistBookmark WHERE playlistId = ?", "p1"), 0).call())
        assertEquals(second, PlaylistBookmarkQueryCallable(dao, query("SELECT * FROM playlistBookmark WHERE playlistId = ?", "p2"), 0).call())
        val exists = "SELECT EXISTS (SELECT * FROM playlistBookmark WHERE playlistId = ?)"
        // Variant 1 turns the EXISTS result into a Boolean.
        assertEquals(true, PlaylistBookmarkQueryCallable(dao, query(exists, "p1"), 1).call())

        (dao.__deletionAdapterOfPlaylistBookmark as DownloadEntityAdapter).handle(first)
        assertEquals(false, PlaylistBookmarkQueryCallable(dao, query(exists, "p1"), 1).call())
        assertNull(PlaylistBookmarkQueryCallable(dao, query("SELECT * FROM playlistBookmark WHERE playlistId = ?", "p1"), 0).call())
        // The delete-by-id statement takes the playlistId as its only argument.
        run(dao.__preparedStmtOfDeleteById as DownloadStatement, "p2")
        assertEquals(0, count("playlistBookmark"))
        (dao.__insertionAdapterOfPlaylistBookmark as InsertOrReplaceAdapter).insert(first)
        // Variant 1 of the shared delete callable clears playlistBookmark.
        WatchHistoryDeleteCallable(dao, 1).call()
        assertEquals(0, count("playlistBookmark"))
    }

    @Test
    fun watchHistoryIsAddedListedCountedRemovedAndCleared() {
        val dao = db.watchHistoryDao()
        // Rows cover a full item, an almost all-null item and one with zero duration, so null and
        // 0 stay distinct after reading back.
        val first = WatchHistoryItem("v1", "One", LocalDate(2023, 12, 31), "Ann", "/c/ann", null, "t1", 95, true)
        val second = WatchHistoryItem("v2", null, null, null, null, null, null, null, false)
        val third = WatchHistoryItem("v3", "Three", null, null, null, null, null, 0, false)
        listOf(first, second, third).forEach { dao.__insertionAdapterOfWatchHistoryItem.insert(it) }
        val all = "SELECT * FROM watchHistoryItem ORDER BY videoId"
        assertEquals(listOf(first, second, third), WatchHistoryItemCallable(dao, query(all), 0).call())
        // Two callable classes read the same ordered list from one query.
        assertEquals(listOf(first, second, third), WatchHistoryQueryCallable(dao, query(all), 0).call())
        assertEquals(first, WatchHistoryItemCallable(dao, query("SELECT * FROM watchHistoryItem WHERE videoId = ?", "v1"), 1).call())
        // Variant 1 gives the item for v1, and variant 2 gives null for the unknown v9.
        assertNull(WatchHistoryItemCallable(dao, query("SELECT * FROM watchHistoryItem WHERE videoId = ?", "v9"), 2).call())
        assertEquals(3, runBlocking { dao.getSize() })

        dao.__deletionAdapterOfWatchHistoryItem.handle(first)
        // v1 is removed by entity and v2 by id, leaving only v3.
        run(dao.__preparedStmtOfDeleteByVideoId, "v2")
        assertEquals(listOf(third), WatchHistoryItemCallable(dao, query(all), 0).call())
        // Variant 0 clears watchHistoryItem, so getSize drops from 3 to 0.
        WatchHistoryDeleteCallable(dao, 0).call()
        assertEquals(0, runBlocking { dao.getSize() })
    }

    @Test
    fun localSubscriptionsAreListedCheckedAndUnsubscribed() {
        val dao = db.localSubscriptionDao()
        // verified is seeded as 1 and 0 and must read back as true and false.
        sqlite.execSQL("INSERT INTO localSubscription VALUES ('c1', 'Ann', NULL, 1), ('c2', NULL, 'a.jpg', 0)")
        val subscribed = "SELECT EXISTS (SELECT * FROM localSubscription WHERE channelId = ?)"
        assertEquals(listOf(LocalSubscription("c1", "Ann", null, true), LocalSubscription("c2", null, "a.jpg", false)),
            LocalSubscriptionQueryCallable(dao, query("SELECT * FROM localSubscription ORDER BY channelId"), 0).call())
        assertEquals(true, LocalSubscriptionQueryCallable(dao, query(subscribed, "c1"), 1).call())

        // DownloadStatement 4 removes the subscription whose channelId is bound.
        run(DownloadStatement(db, 4), "c1")
        assertEquals(false, LocalSubscriptionQueryCallable(dao, query(subscribed, "c1"), 1).call())
        // Variant 2 lists all remaining subscriptions.
        assertEquals(listOf(LocalSubscription("c2", null, "a.jpg", false)), LocalSubscriptionQueryCallable(dao, query("SELECT * FROM localSubscription"), 2).call())
    }

    @Test
    fun subscriptionGroupsAreInsertedListedUpdatedAndFound() {
        val dao = db.subscriptionGroupsDao()
        val news = SubscriptionGroup("news", 0, listOf("c1", "c2"))
        // An empty channel list checks that an empty list survives storage too.
        val music = SubscriptionGroup("music", 1, emptyList())
        SubscriptionGroupsInsertCallable(dao, listOf(news, music), 0).call()
        // index is backquoted because INDEX is an SQL keyword.
        val all = "SELECT * FROM subscriptionGroups ORDER BY `index`"
        assertEquals(listOf(news, music), SubscriptionGroupsQuery(dao, query(all), 0).call())

        // Variant 1 updates rather than inserts: only the name is unchanged, so the row is matched
        // by name, and index 2 now sorts news after music with no duplicate.
        SubscriptionGroupsInsertCallable(dao, listOf(news.copy(index = 2, channels = listOf("c3"))), 1).call()
        assertEquals(listOf(music, news.copy(index = 2, channels = listOf("c3"))), SubscriptionGroupsQuery(dao, query(all), 0).call())
        val exists = "SELECT EXISTS (SELECT * FROM subscriptionGroups WHERE name = ?)"
        assertEquals(true, SubscriptionGroupsQuery(dao, query(exists, "music"), 1).call())
        // DownloadStatement 6 deletes the group whose name is bound.
        run(DownloadStatement(db, 6), "music")
        assertEquals(false, SubscriptionGroupsQuery(dao, query(exists, "music"), 1).call())
    }

    @Test
    fun feedItemsAreUpdatedAndPrunedByAgeAndChannel() {
        db.feedDao()
        // Seeds old at 100 and kept at -1 on /c/a, new at 500 on /c/b, and other at 600 on /c/c.
        sqlite.execSQL("INSERT INTO feedItem (videoId, uploaderUrl, uploaderVerified, uploaded, isShort) VALUES " +
            "('old', '/c/a', 0, 100, 0), ('kept', '/c/a', 0, -1, 0), ('new', '/c/b', 0, 500, 0), ('other', '/c/c', 0, 600, 1)")
        val updated = SubscriptionsFeedItem("new", "New", "t.jpg", "Bea", "/c/b", null, 30, 7, true, 500, "short", false)
        // DownloadEntityAdapter 7 rewrites the stored new row in place with the fields of updated.
        DownloadEntityAdapter(db, 7).handle(updated)
        val row = sqlite.query("SELECT title, views, uploaderVerified, shortDescription FROM feedItem WHERE videoId = 'new'")
        // Booleans are stored as integers, so uploaderVerified true reads back as 1.
        row.use { it.moveToFirst(); assertEquals(listOf("New", 7, 1, "short"), listOf(it.getString(0), it.getInt(1), it.getInt(2), it.getString(3))) }

        // With cutoff 200, old at 100 is removed but kept survives despite -1 being lower, and new
        // at 500 and other at 600 stay.
        run(DownloadStatement(db, 7), 200L)
        // DownloadStatement 8 removes every row for the bound uploaderUrl, so new goes and kept
        // and other remain.
        run(DownloadStatement(db, 8), "/c/b")
        // Moves the cursor once per row, collecting each videoId.
        val left = sqlite.query("SELECT videoId FROM feedItem ORDER BY videoId").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertEquals(listOf("kept", "other"), left)
        // DownloadStatement 9 takes no arguments and empties feedItem.
        run(DownloadStatement(db, 9))
        assertEquals(0, count("feedItem"))
    }

    @Test
    fun watchPositionsAndLocalPlaylistItemsAreRemoved() {
        db.localPlaylistsDao()
        sqlite.execSQL("INSERT INTO watchPosition VALUES ('v1', 10), ('v2', 20)")
        // The first row of an empty table gets rowid 1, which the two items then reference as
        // playlistId.
        sqlite.execSQL("INSERT INTO LocalPlaylist (name) VALUES ('Mine')")
        sqlite.execSQL("INSERT INTO LocalPlaylistItem (playlistId, videoId) VALUES (1, 'v1'), (1, 'v2')")
        // Variant 3 of the shared delete callable empties watchPosition.
        WatchHistoryDeleteCallable(db.watchPositionDao(), 3).call()
        assertEquals(0, count("watchPosition"))

        // DownloadStatement 3 removes one item by playlist id and video id; the id passed as the
        // string "1" still matches.
        run(DownloadStatement(db, 3), "1", "v1")
        assertEquals(1, count("LocalPlaylistItem WHERE videoId = 'v2'"))
        assertEquals(1, count("LocalPlaylistItem"))
    }

    @Test
    fun tasksRunInOrderOnTheTaskThreadAndOnTheMainThread() {
        // With four threads, getting 0 to 49 back in order shows executeOnTaskThread runs tasks in
        // submission order rather than side by side.
        val pool = Executors.newFixedThreadPool(4)
        // This instance wraps the pool, so its __db is not an AppDatabase_Impl and the transaction
        // callables, which cast __db, cannot run on it.
        val dao = SearchHistoryDao_Impl(pool)
        val ran = Collections.synchronizedList(ArrayList<Int>())
        // Tasks run off the test thread, so the list is synchronized and the latch waits for all
        // 50.
        val done = CountDownLatch(50)
        for (i in 0 until 50) {
            dao.executeOnTaskThread { ran.add(i); done.countDown() }
        }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals((0 until 50).toList(), ran)
        pool.shutdown()

        var onMain: Thread? = null
        (dao.__preparedStmtOfDeleteAll as Executor).execute { onMain = Thread.currentThread() }
        // Idling the main looper runs whatever was posted to it before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Looper.getMainLooper().thread, onMain)
    }
}
