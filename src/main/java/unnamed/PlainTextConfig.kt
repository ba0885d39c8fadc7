package unnamed

import java.nio.charset.Charset

/** Settings of the plain-text plug-in: accepted charsets, with or without a quality, and the response fallback. */
class PlainTextConfig {
    @JvmField val charsets = linkedSetOf<Charset>()
    @JvmField val charsetQuality = linkedMapOf<Charset, Float>()
    @JvmField var responseCharsetFallback: Charset = Charsets.UTF_8
}
