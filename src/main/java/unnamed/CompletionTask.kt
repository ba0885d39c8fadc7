package unnamed

/** Kind 0: tells [handler] that a collection ended, with its failure or null, when [notify] is set. */
class CompletionTask(private val kind: Int, private val handler: StageCallback, private val notify: Boolean) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 0 && notify) handler.call(cause)
    }
}
