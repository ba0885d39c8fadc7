/*
 * Resumes a suspended channel receive by storing the resumed value, setting the sign bit of label
 * and calling receiveCatchingSuspend again with itself; a non-suspended result is wrapped in a
 * ReceiveResult, and the suspension marker is passed through as is.
 */
package unnamed;

public final class CoroutineContinuation extends SuspendContinuation {
    public int label;
    public Object result;
    public final ChannelCore this$0;

    public CoroutineContinuation(ChannelCore channelCore, SuspendContinuation completion) {
        super(completion);
        this.this$0 = channelCore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.receiveCatchingSuspend(null, 0, 0L, this);
        if (value == CoroutineMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ReceiveResult(value);
    }
}
