package unnamed

import android.content.Context

/** A value scoped to one context. */
class ContextScoped(@JvmField val context: Context)
