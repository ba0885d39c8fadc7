/*
 * Describes one laid-out text run by its string, position, size and vertical metrics plus glyph
 * and span lists. It can be iterated through RunIterator, which receives the run itself, and
 * equality and hashing cover every constructor value.
 */
package unnamed

public class TextLayoutRun(
    public val text: String,
    public val x: Float,
    public val y: Float,
    public val width: Float,
    public val height: Float,
    public val ascent: Float,
    public val descent: Float,
    public val baseline: Float,
    public val glyphs: List<Any?>,
    public val spans: List<Any?>,
) : TextElement(), Iterable<Any?>, RunSequence {

    /**
     * Equal only to another run with the same text, the same seven float measures and the same
     * glyph and span lists, compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TextLayoutRun) return false
        return when {
            this === other -> true
            text != other.text -> false
            // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
            // Float.hashCode, so equal runs hash alike.
            x.compareTo(other.x) != 0 -> false
            y.compareTo(other.y) != 0 -> false
            width.compareTo(other.width) != 0 -> false
            height.compareTo(other.height) != 0 -> false
            ascent.compareTo(other.ascent) != 0 -> false
            descent.compareTo(other.descent) != 0 -> false
            baseline.compareTo(other.baseline) != 0 -> false
            glyphs != other.glyphs -> false
            spans != other.spans -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Mixes the fields with multiplier 31 in the same order that equals checks them.
        var result = text.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + ascent.hashCode()
        result = 31 * result + descent.hashCode()
        result = 31 * result + baseline.hashCode()
        result = 31 * result + glyphs.hashCode()
        result = 31 * result + spans.hashCode()
        return result
    }

    /**
     * Each call makes a fresh iterator over this run.
     */
    override fun iterator(): Iterator<Any?> = RunIterator(this)
}
