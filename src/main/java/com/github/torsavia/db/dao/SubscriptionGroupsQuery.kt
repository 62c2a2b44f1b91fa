/*
 * Runs a prepared Room query and turns its cursor into either a list of SubscriptionGroup or a
 * single boolean. The list branch looks up the column positions by name once, then for each row
 * decodes the channels column from a JSON string into a list of strings. Both branches close the
 * cursor and release the statement in finally, so once call returns, the statement has been handed
 * back to Room's pool.
 */
package com.github.torsavia.db.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.github.torsavia.api.JsonHelper
import com.github.torsavia.db.AppDatabase_Impl
import com.github.torsavia.db.obj.SubscriptionGroup
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// classId 0 reads all groups, any other value reads a single boolean result
class SubscriptionGroupsQuery (
    val dao: SubscriptionGroupsDao_Impl,
    val statement: RoomSQLiteQuery,
    val classId: Int
) : Callable<Any?> {

    public override fun call(): Any? {
        when (this.classId) {
            0 -> {
                val db = this.dao.__db as AppDatabase_Impl
                val cursor = query(db, this.statement, false)

                try {
                    // If the result lacks any of these columns, this throws before a single row is
                    // read.
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val channelsIndex = getColumnIndexOrThrow(cursor, "channels")
                    val indexIndex = getColumnIndexOrThrow(cursor, "index")
                    val groups = ArrayList<SubscriptionGroup>(cursor.count)

                    while (cursor.moveToNext()) {
                        val name = cursor.getString(nameIndex)
                        val channelsJson = cursor.getString(channelsIndex)
                        val index = cursor.getInt(indexIndex)
                        // A channels value of ["a","b"] becomes listOf("a", "b"); malformed JSON
                        // throws and ends the whole read, so no partial list is returned.
                        val channels = JsonHelper.json.decodeFromString(ListSerializer(String.serializer()), channelsJson)
                        groups.add(SubscriptionGroup(name, index, channels))
                    }

                    return groups
                } finally {
                    cursor.close()
                    this.statement.release()
                }
            }
            else -> {
                val db = this.dao.__db as AppDatabase_Impl
                val cursor = query(db, this.statement, false)

                try {
                    // An empty result gives false; otherwise only the first column of the first
                    // row counts, so a stored 3 gives true and a 0 gives false.
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(0) != 0
                    }

                    return false
                } finally {
                    cursor.close()
                    this.statement.release()
                }
            }
        }
    }
}
