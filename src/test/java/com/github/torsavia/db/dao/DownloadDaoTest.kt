/*
 * Exercises the download DAO against a fresh test database through its callables, whose integer
 * argument picks the operation. For the download and playlist callables 0 inserts and 1 deletes,
 * for the item callable 0 inserts and returns the row id and 1 updates, and for the query callable
 * 3 to 6 pick a reader. Helpers build rows whose fields depend only on the video id, so expected
 * values can be rebuilt and compared by equality. Rows that no callable covers go in through the
 * DAO's insertion adapters and prepared statement directly.
 */
package com.github.torsavia.db.dao

import com.github.torsavia.db.obj.Download
import com.github.torsavia.db.obj.DownloadChapter
import com.github.torsavia.db.obj.DownloadItem
import com.github.torsavia.db.obj.DownloadPlaylist
import com.github.torsavia.db.obj.DownloadPlaylistVideosCrossRef
import com.github.torsavia.db.obj.DownloadPlaylistWithDownload
import com.github.torsavia.db.obj.DownloadPlaylistWithDownloadWithItems
import com.github.torsavia.db.query
import com.github.torsavia.db.testDatabase
import com.github.torsavia.enums.FileType
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadDaoTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own empty database, which
     * close() shuts after that test.
     */
    private val db = testDatabase()
    private val dao = db.downloadDao()

    @After
    fun close() = db.close()

    private fun download(videoId: String) =
        Download(videoId, "Title $videoId", "About", "Uploader", 61, LocalDate(2024, 2, 29), Paths.get("/thumbs/$videoId.jpg"))

    /**
     * Id 0 lets the database assign the key; file name and path embed the type's string form, and
     * language is left null.
     */
    private fun item(videoId: String, type: FileType, size: Long) =
        DownloadItem(0, type, videoId, "$videoId.$type", Paths.get("/files/$videoId.$type"), "https://v/$videoId", "mp4", "720p", null, size)

    /**
     * Operation 0 of the item callable inserts the item and returns the new row id as a Long.
     */
    private fun insertItem(item: DownloadItem) = DownloadItemCallable(dao, item, 0).call() as Long

    @Test
    fun downloadWithItemsAndChaptersRoundTrips() {
        // The second insert of v1 replaces the first, which is why the later lookup finds the full
        // title rather than Old.
        DownloadTransactionCallable(dao, download("v1").copy(title = "Old"), 0).call()
        DownloadTransactionCallable(dao, download("v1"), 0).call()
        val videoId = insertItem(item("v1", FileType.VIDEO, 100))
        val audioId = insertItem(item("v1", FileType.AUDIO, 50))
        dao.__insertionAdapterOfDownloadChapter.insert(DownloadChapter(0, "v1", "Intro", 0, null))

        // Item ids are generated in insert order, so the audio row follows the video row by one.
        assertTrue(videoId > 0 && audioId == videoId + 1)
        val found = runBlocking { dao.findById("v1") }!!
        assertEquals(download("v1"), found.download)
        assertEquals(listOf(item("v1", FileType.VIDEO, 100).copy(id = videoId.toInt()), item("v1", FileType.AUDIO, 50).copy(id = audioId.toInt())), found.downloadItems)
        // The chapter was inserted with id 0 and comes back with the generated id 1.
        assertEquals(listOf(DownloadChapter(1, "v1", "Intro", 0, null)), found.downloadChapters)
        assertEquals(listOf(found), runBlocking { dao.getAll() })
        assertTrue(runBlocking { dao.exists("v1") })
        assertFalse(runBlocking { dao.exists("v2") })
        // A missing video gives false and null rather than an exception.
        assertNull(runBlocking { dao.findById("v2") })
    }

    @Test
    fun itemsAreUpdatedLookedUpAndDeleted() {
        DownloadTransactionCallable(dao, download("v1"), 0).call()
        val id = insertItem(item("v1", FileType.SUBTITLE, 1)).toInt()
        // Operation 1 updates the row with the same id in place: size goes from 1 to 2 and
        // language becomes en.
        DownloadItemCallable(dao, item("v1", FileType.SUBTITLE, 2).copy(id = id, language = "en"), 1).call()

        // Reader 3 maps at most one item row and returns null when nothing matches, as the check
        // after the delete shows.
        val lookup = DownloadQueryCallable(dao, query("SELECT * FROM downloadItem WHERE videoId = ?", "v1"), 3).call()
        assertEquals(item("v1", FileType.SUBTITLE, 2).copy(id = id, language = "en"), lookup)

        DeleteDownloadItemCallable(dao, id).call()
        assertNull(DownloadQueryCallable(dao, query("SELECT * FROM downloadItem WHERE videoId = ?", "v1"), 3).call())
        // Deleting the download with operation 1 makes exists return false.
        DownloadTransactionCallable(dao, download("v1"), 1).call()
        assertFalse(runBlocking { dao.exists("v1") })
    }

    @Test
    fun storedValuesTheReadersCannotMapAreRefused() {
        DownloadTransactionCallable(dao, download("v1"), 0).call()
        // Raw SQL bypasses the DAO's converters, so it can store values the readers can't map.
        val sqlite = db.openHelper.writableDatabase
        sqlite.execSQL("INSERT INTO downloadItem (type, videoId, fileName, path, downloadSize) VALUES ('PICTURE', 'v1', 'f', '/f', 1)")
        // A type name that FileType doesn't have makes both the item reader and the relation
        // reader throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            DownloadQueryCallable(dao, query("SELECT * FROM downloadItem"), 3).call()
        }
        assertThrows(IllegalArgumentException::class.java) { runBlocking { dao.getAll() } }

        // With a valid type but a null path, findById throws IllegalStateException instead of
        // returning an item with no path.
        sqlite.execSQL("UPDATE downloadItem SET type = 'AUDIO', path = NULL")
        assertThrows(IllegalStateException::class.java) { runBlocking { dao.findById("v1") } }
    }

    @Test
    fun relationsOfOverAThousandDownloadsAreFetchedInChunks() {
        // All 2400 inserts run inside one transaction.
        db.runInTransaction {
            for (i in 0 until 1200) {
                dao.__insertionAdapterOfDownload.insert(download("v$i"))
                dao.__insertionAdapterOfDownloadItem.insert(item("v$i", FileType.VIDEO, i.toLong()))
            }
        }
        // 1200 parent keys are more than a thousand, so the item relation is fetched in chunks;
        // every download must still end up with exactly its own single item.
        val all = runBlocking { dao.getAll() }
        assertEquals(1200, all.size)
        assertTrue(all.all { it.downloadItems.single().videoId == it.download.videoId })
    }

    @Test
    fun playlistsLinkListAndDelete() {
        val first = DownloadPlaylist("p1", "First", Paths.get("/p1.jpg"), "Mine")
        val second = DownloadPlaylist("p2", "Second", null, null)
        DownloadPlaylistCallable(dao, first, 0).call()
        DownloadPlaylistCallable(dao, second, 0).call()
        DownloadTransactionCallable(dao, download("v1"), 0).call()
        DownloadTransactionCallable(dao, download("v2"), 0).call()
        val itemId = insertItem(item("v1", FileType.VIDEO, 9)).toInt()
        // The link to gone has no download row; the readers below leave it out, so p2 lists only
        // v2.
        for (ref in listOf(DownloadPlaylistVideosCrossRef("p1", "v1"), DownloadPlaylistVideosCrossRef("p1", "v2"), DownloadPlaylistVideosCrossRef("p2", "v2"), DownloadPlaylistVideosCrossRef("p2", "gone"))) {
            dao.__insertionAdapterOfDownloadPlaylistVideosCrossRef.insert(ref)
        }

        // Reader 4 returns every playlist with its downloads, 5 one playlist with its downloads,
        // and 6 one playlist whose downloads also carry their items.
        val all = DownloadQueryCallable(dao, query("SELECT * FROM downloadPlaylist ORDER BY playlistId"), 4).call()
        assertEquals(listOf(DownloadPlaylistWithDownload(first, listOf(download("v1"), download("v2"))), DownloadPlaylistWithDownload(second, listOf(download("v2")))), all)
        assertEquals(DownloadPlaylistWithDownload(second, listOf(download("v2"))), DownloadQueryCallable(dao, query("SELECT * FROM downloadPlaylist WHERE playlistId = ?", "p2"), 5).call())
        val withItems = DownloadQueryCallable(dao, query("SELECT * FROM downloadPlaylist WHERE playlistId = ?", "p1"), 6).call() as DownloadPlaylistWithDownloadWithItems
        assertEquals(listOf(item("v1", FileType.VIDEO, 9).copy(id = itemId)), withItems.downloadVideos[0].downloadItems)
        // v2 has no items, so it gets an empty list.
        assertEquals(emptyList<DownloadItem>(), withItems.downloadVideos[1].downloadItems)

        // The shared statement is acquired, bound to p1, run, then released back to the DAO.
        val unlink = dao.__preparedStmtOfDeletePlaylistCrossRef.acquire()
        unlink.bindString(1, "p1")
        unlink.executeUpdateDelete()
        dao.__preparedStmtOfDeletePlaylistCrossRef.release(unlink)
        // Unlinking removes only the cross refs; the playlist row stays, with no downloads.
        assertEquals(DownloadPlaylistWithDownload(first, emptyList()), DownloadQueryCallable(dao, query("SELECT * FROM downloadPlaylist WHERE playlistId = ?", "p1"), 5).call())
        DownloadPlaylistCallable(dao, first, 1).call()
        // Operation 1 of the playlist callable deletes the playlist row itself.
        assertNull(DownloadQueryCallable(dao, query("SELECT * FROM downloadPlaylist WHERE playlistId = ?", "p1"), 6).call())
    }
}
