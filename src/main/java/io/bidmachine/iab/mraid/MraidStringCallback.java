/*
 * Casts the callback value to a String and hands it to the listener of the MraidAdView held as the
 * holder's host. Mode 0 asks the listener to open a browser, and any other mode asks it to play a
 * video.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.util.Callback;

public final class MraidStringCallback implements Callback {

    public final int mode;
    public final AdFormCallbackBase holder;

    public MraidStringCallback(AdFormCallbackBase holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void execute(Object value) {
        // A value that is not a String throws ClassCastException here, before the mode is looked
        // at.
        String jsParams = (String) value;
        switch (mode) {
            case 0: {
                MraidAdView adView = (MraidAdView) holder.host;
                adView.listener.onOpenBrowser(adView, jsParams);
                return;
            }
            default: {
                MraidAdView adView = (MraidAdView) holder.host;
                adView.listener.onPlayVideo(adView, jsParams);
                return;
            }
        }
    }
}
