package unnamed

import android.view.View

/** A view that a listener was registered on. */
class ViewRef(@JvmField val view: View)
