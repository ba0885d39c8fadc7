package unnamed

import android.database.sqlite.SQLiteOpenHelper

/** A statement compiled on its database's writable connection (DispatchingFunction0 mode 28). */
abstract class SharedStatement(@JvmField val database: Database) {
    abstract fun createQuery(): String

    interface Database {
        fun assertNotMainThread()

        fun assertNotSuspendingTransaction()

        fun openHelper(): SQLiteOpenHelper
    }
}
