// Stand-in for the ad SDK's merged callback kept under this minified name (kind 11): logs what an
// MRAID command gave back.
package com.facebook.gamingservices;

import io.bidmachine.core.CoreExecutor;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.util.Callback;

public final class b implements Callback {
    public final MraidAdView view;
    public final int kind;

    public b(MraidAdView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void execute(Object result) {
        CoreExecutor.log("MraidAdView", "Command result: " + result);
    }
}
