package unnamed

import android.database.sqlite.SQLiteDatabase

/** Holds the database that an open helper opened. */
class DatabaseRef(@JvmField val kind: Int) {
    @JvmField
    var database: SQLiteDatabase? = null
}
