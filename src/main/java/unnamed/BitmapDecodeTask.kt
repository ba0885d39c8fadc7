package unnamed

import android.content.Context
import android.graphics.Bitmap

/** One image decode (DispatchingFunction0 mode 9): where the bytes come from and how to decode them. */
class BitmapDecodeTask(@JvmField val imageSource: ImageSource, @JvmField val decodeOptions: Options) {
    interface ImageSource {
        /** An okio Source over the image bytes. */
        fun openSource(): Any

        /** ResourceMetadata for an image read from resources, else null. */
        fun metadata(): Any?
    }

    /** scale is 1 to fill the target size, 2 to fit inside it. */
    class Options(
        @JvmField val context: Context,
        @JvmField val size: TargetSize,
        @JvmField val scale: Int,
        @JvmField val config: Bitmap.Config?,
        @JvmField val allowInexactSize: Boolean,
        @JvmField val allowRgb565: Boolean,
        @JvmField val premultipliedAlpha: Boolean
    )
}
