package unnamed

import android.graphics.drawable.Drawable

/** A decoded image; isSampled tells that its size differs from the source's. */
class DecodedDrawable(@JvmField val drawable: Drawable, @JvmField val isSampled: Boolean)
