package unnamed

import java.nio.charset.Charset

object CharsetNames {
    /** The canonical name of a charset, as HTTP headers name it. */
    @JvmStatic
    fun nameOf(charset: Charset): String = charset.name()
}
