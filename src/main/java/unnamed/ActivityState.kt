package unnamed

/**
 * The state of one focus source. Created and Destroyed are the parent states: a child of the
 * source holds focus (Created), or did before the source was deactivated (Destroyed).
 */
enum class ActivityState {
    Resumed, Created, Started, Destroyed, Deactivated, Inactive;

    companion object {
        @JvmField
        val ActiveParent = Created

        @JvmField
        val DeactivatedParent = Destroyed
    }
}
