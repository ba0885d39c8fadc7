package unnamed

/** The granular consent signals: each purpose's signal by purpose id, and whether they apply. */
class GranularSignals(@JvmField val purposes: Map<Int, PurposeSignal>, @JvmField val applies: Boolean) {

    /** True when the signal grants every one of the given purposes. */
    fun matches(signal: PurposeSignal, vararg purposeIds: Int): Boolean = purposeIds.all { it in signal.granted }
}
