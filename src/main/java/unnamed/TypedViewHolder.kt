package unnamed

import android.view.View

/** Holds the view whose hierarchy state is saved (DispatchingFunction0 mode 6). */
class TypedViewHolder(@JvmField var typedView: View?)
