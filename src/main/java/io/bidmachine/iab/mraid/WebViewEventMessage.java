package io.bidmachine.iab.mraid;

import kotlin.jvm.functions.Function0;

/** Lazy log text of a web view event: 1 page finished, 2 renderer gone, 3 page started. */
public final class WebViewEventMessage implements Function0 {
    public final int event;

    public WebViewEventMessage(int event) {
        this.event = event;
    }

    @Override
    public Object invoke() {
        switch (event) {
            case 1:
                return "onPageFinished";
            case 2:
                return "onRenderProcessGone";
            default:
                return "onPageStarted";
        }
    }
}
