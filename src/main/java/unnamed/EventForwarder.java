/*
 * Forwards each int it receives as an event to the holder's owner, which must be a PlayerState.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class EventForwarder implements IntConsumer {
    public final ComponentHolder holder;

    public EventForwarder(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(int i) {
        PlayerState playerState = (PlayerState) this.holder.owner;
        // Values that arrive after the state is closed are dropped without dispatching.
        if (playerState.closed) {
            return;
        }
        playerState.dispatchEvent(1, 19, i);
    }
}
