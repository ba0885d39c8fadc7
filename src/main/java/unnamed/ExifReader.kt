package unnamed

import android.media.ExifInterface
import java.nio.ByteOrder

/** Reads the EXIF attributes of an image stream (over the platform's ExifInterface). */
class ExifReader(stream: ExifStream) {
    private val exif = ExifInterface(stream)

    @JvmField
    val byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN

    fun findAttribute(tag: String): Attribute? = exif.getAttribute(tag)?.let { Attribute(it) }

    class Attribute(@JvmField val text: String) {
        /** Throws NumberFormatException when the value is not a number. */
        fun intValue(order: ByteOrder): Int = text.trim().toInt()
    }

    companion object {
        @JvmField
        var debugEnabled = false
    }
}
