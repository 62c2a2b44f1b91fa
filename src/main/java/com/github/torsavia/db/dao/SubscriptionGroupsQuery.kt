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
                val query = this.statement
                val cursor = query(db, query, false)

                try {
                    // Columns are found by name, so their order in the query does not matter; a
                    // missing column throws before any row is read.
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val channelsIndex = getColumnIndexOrThrow(cursor, "channels")
                    val indexIndex = getColumnIndexOrThrow(cursor, "index")
                    // Sized to the row count; an empty result returns an empty list.
                    val groups = ArrayList<SubscriptionGroup>(cursor.count)

                    while (cursor.moveToNext()) {
                        val name = cursor.getString(nameIndex)
                        val channelsJson = cursor.getString(channelsIndex)
                        val index = cursor.getInt(indexIndex)
                        // Channels are stored as a JSON string array; malformed JSON throws, and
                        // no groups are returned.
                        val channels = JsonHelper.json.decodeFromString(ListSerializer(String.serializer()), channelsJson)
                        groups.add(SubscriptionGroup(name, index, channels))
                    }

                    return groups
                } finally {
                    // Runs on every exit, including the return above and any exception.
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                val db = this.dao.__db as AppDatabase_Impl
                val query = this.statement
                val cursor = query(db, query, false)

                try {
                    val result: Boolean
                    // Only the first column of the first row counts: 1 gives true, 0 gives false,
                    // and no rows gives false.
                    if (cursor.moveToFirst()) {
                        val value = cursor.getInt(0)
                        result = value != 0
                        return result
                    }

                    result = false
                    return result
                } finally {
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
