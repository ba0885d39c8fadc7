/*
 * Listens for integer event codes and logs each one as "Event: <name>" through c.U, using the
 * logger object read from the tracker. It never uses the source argument, so events from any
 * source are logged alike.
 */
package io.bidmachine.rendering.internal.state;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k;

public final class StateLogger implements StateListener {

    public final k tracker;

    public StateLogger(k tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onEvent(k source, int event) {
        String str;
        if (event == 0) {
            // throw null raises a NullPointerException, so code 0 is rejected before any logging.
            throw null;
        }
        io.bidmachine.media3.exoplayer.video.c logger = (io.bidmachine.media3.exoplayer.video.c) this.tracker.a;
        switch (event) {
            case 1:
                str = "LoadingStarted";
                break;
            case 2:
                str = "Loaded";
                break;
            case 3:
                str = "FailedToLoad";
                break;
            case 4:
                str = "ShowInitiated";
                break;
            case 5:
                str = "ViewabilityShow";
                break;
            case 6:
                str = "Shown";
                break;
            case 7:
                str = "FailedToShow";
                break;
            case 8:
                str = "Clicked";
                break;
            case 9:
                str = "Appeared";
                break;
            case 10:
                str = "Disappeared";
                break;
            case 11:
                str = "Finished";
                break;
            case 12:
                str = "Expired";
                break;
            case 13:
                str = "Destroyed";
                break;
            // Codes outside 1 to 13, such as 14 or -1, still produce a log line, reading "Event:
            // null".
            default:
                str = "null";
                break;
        }
        // For event 8 the message is "Event: Clicked"; the third argument is always false.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.U(logger,
                "Event: ".concat(str), false);
    }
}
