package unnamed

/** The size to decode to; a null side is undefined. */
data class TargetSize(val width: Int?, val height: Int?) {
    companion object {
        /** The source's own size. */
        @JvmField
        val ORIGINAL = TargetSize(null, null)
    }
}
