package unnamed;

/** Hands player events on to their target. */
public final class MessageQueue {
    public interface Target {
        void sendEvent(PlayerEvent event);
    }

    public final Target target;

    public MessageQueue(Target target) {
        this.target = target;
    }
}
