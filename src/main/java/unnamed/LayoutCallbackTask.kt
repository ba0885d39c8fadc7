package unnamed

/** A layout callback in a dispatcher's queue: hands the settings to the handler, then tells the listener. */
class LayoutCallbackTask(
    @JvmField val handler: Function1<*, *>,
    @JvmField val listener: CompletionListener,
    @JvmField val controller: LayoutController,
    @JvmField val settings: LayoutSettings
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (handler as Function1<Any?, Any?>).invoke(settings)
        listener.onComplete()
    }
}
