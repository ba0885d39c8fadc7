/*
 * Holds three button values and compares, hashes and prints them by content. All three fields are
 * used, so equal instances always get equal hashes.
 */
package unnamed

class UCButtonCustomization(val cornerRadius: Int, val text: Int?, val background: Int?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UCButtonCustomization) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (background != other.background) {
            return false
        }
        return cornerRadius == other.cornerRadius
    }

    override fun hashCode(): Int {
        // Hash example: text 1, background 2, cornerRadius 3 give (1*31 + 2)*31 + 3 = 1026; a null
        // text or background counts as 0.
        val textHash = (text?.hashCode() ?: 0) * 31
        val combined = (textHash + (background?.hashCode() ?: 0)) * 31
        return cornerRadius.hashCode() + combined
    }

    override fun toString(): String {
        val builder = StringBuilder("UCButtonCustomization(text=").append(text).append(", background=")
            .append(background).append(", cornerRadius=")
        return StringBuilders.appendClosing(cornerRadius, ")", builder)
    }

    companion object
}
