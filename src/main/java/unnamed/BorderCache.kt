/*
 * Holds one optional border path and bases equality, hashing and text form on that path alone.
 */
package unnamed

public class BorderCache {
    public var borderPath: Path? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCache) return false

        if (borderPath != other.borderPath) return false

        return true
    }

    override fun hashCode(): Int {
        return borderPath?.hashCode() ?: 0
    }

    override fun toString(): String {
        // The image, canvas and draw-scope entries are fixed text reading null; only the path
        // varies.
        return "BorderCache(imageBitmap=null, canvas=null, canvasDrawScope=null, borderPath=$borderPath)"
    }
}
