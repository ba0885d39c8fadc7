package unnamed

import java.text.BreakIterator

/** Word boundaries of a text window [start, end), read from a word BreakIterator. */
class WordBoundaries(@JvmField val iterator: BreakIterator, @JvmField val start: Int, @JvmField val end: Int)
