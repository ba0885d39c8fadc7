package unnamed;

/** An event that a player reports: its type, the message it concerns and a code (1003 a timeout). */
public final class PlayerEvent {
    public final int type;
    public final MessageParams params;
    public final int code;

    public PlayerEvent(int type, MessageParams params, int code) {
        this.type = type;
        this.params = params;
        this.code = code;
    }
}
