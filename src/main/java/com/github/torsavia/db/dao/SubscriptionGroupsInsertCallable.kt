/*
 * Writes a list of subscription groups in one Room transaction, choosing the insert adapter or the
 * update adapter by classId. Each branch begins a transaction on the DAO's database, passes the
 * whole list to its adapter, marks the transaction successful and ends it in finally, so an
 * exception from the adapter leaves none of the writes committed.
 */
package com.github.torsavia.db.dao

import androidx.room.RoomDatabase
import com.github.torsavia.db.AppDatabase_Impl
import java.util.concurrent.Callable

// classId 0 inserts the groups, any other value updates them
class SubscriptionGroupsInsertCallable (
    val dao: SubscriptionGroupsDao_Impl,
    val subscriptionGroups: List<*>,
    val classId: Int
) : Callable<Any?> {
    override fun call(): Any {
        when (this.classId) {
            0 -> {
                val db: RoomDatabase = this.dao.__db as AppDatabase_Impl
                db.beginTransaction()

                try {
                    (this.dao.__insertionAdapterOfSubscriptionGroup as
                        InsertOrReplaceAdapter).insert(this.subscriptionGroups)
                    // This line is reached only if the adapter did not throw; without it,
                    // endTransaction would roll back every row written above.
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                return Unit
            }
            else -> {
                val db: RoomDatabase = this.dao.__db as AppDatabase_Impl
                db.beginTransaction()
                try {
                    (this.dao.__updateAdapterOfSubscriptionGroup as
                        DownloadEntityAdapter).handleMultiple(this.subscriptionGroups as List<Any>)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return Unit
            }
        }
    }
}
