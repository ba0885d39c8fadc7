package unnamed

/**
 * The state of one focus source, in the order of the focus states that the search code reads by
 * position. Created and Destroyed are the parent states: a child of the
 * source holds focus (Created), or did before the source was deactivated (Destroyed).
 */
enum class ActivityState {
    Resumed, Created, Started, Deactivated, Destroyed, Inactive;

    companion object {
        @JvmField
        val ActiveParent = Created

        @JvmField
        val DeactivatedParent = Destroyed

        /** Whether the context is an activity that is finishing or gone, where no UI can be shown. */
        @JvmStatic
        fun isUnavailable(context: android.content.Context): Boolean =
            context is android.app.Activity && (context.isFinishing || context.isDestroyed)
    }
}
