package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * A kotlinx channel whose catching receive runs in the Java frame CoroutineContinuation: the
 * receive itself is kotlinx's receiveCatching, reached through ChannelReceive.
 */
public class ChannelCore {
    public final ReceiveChannel<Object> channel;

    public ChannelCore(ReceiveChannel<Object> channel) {
        this.channel = channel;
    }

    /**
     * Receives the next element or the channel's close, as a boxed ChannelResult; segment, index
     * and position are kotlinx's own cursor into the channel and are not needed here.
     */
    public Object receiveCatchingSuspend(Object segment, int index, long position, Continuation<Object> continuation) {
        CoroutineContinuation frame;
        if (continuation instanceof CoroutineContinuation
                && (((CoroutineContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CoroutineContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CoroutineContinuation(this, (SuspendContinuation) continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return ChannelReceive.receiveCatching(channel, frame);
        }
        ResultChecks.throwOnFailure(frame.result);
        return frame.result;
    }
}
