package unnamed

import android.content.Context

/** What DispatchingFunction0 mode 14 builds a DatabaseOpenHelper from. */
class DatabaseHelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: DatabaseOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
    @JvmField val writeAheadLoggingEnabled: Boolean
)
