package unnamed;

import android.os.Handler;

/** Posts a player's internal messages on its handler. */
public final class MessageSender {
    public final Handler androidHandler;

    public MessageSender(Handler androidHandler) {
        this.androidHandler = androidHandler;
    }

    public void removeMessages(int what) {
        androidHandler.removeMessages(what);
    }
}
