package com.github.torsavia.db

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import org.robolectric.RuntimeEnvironment

/** The app's database as Room builds it, in memory unless a file name is given. */
fun testDatabase(name: String? = null): AppDatabase_Impl {
    val context = RuntimeEnvironment.getApplication()
    val builder = if (name == null) {
        Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
    } else {
        Room.databaseBuilder(context, AppDatabase::class.java, name)
    }
    return builder.addTypeConverter(Converters).allowMainThreadQueries().build() as AppDatabase_Impl
}

/** A Room query of [sql] with [args] bound as text, in order. */
fun query(sql: String, vararg args: String): RoomSQLiteQuery =
    RoomSQLiteQuery.acquire(sql, args.size).apply { args.forEachIndexed { i, arg -> bindString(i + 1, arg) } }
