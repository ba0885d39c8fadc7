package unnamed

/** The text of a word-segmented field: its layout (whose paint gives the locale) and its source text. */
class WordSegmentState(@JvmField val textLayout: android.text.Layout, @JvmField val textSource: TextSource) {
    fun interface TextSource {
        fun currentText(): CharSequence
    }
}
