// Stand-in for BidMachine's HTML ad form: holds its context, measurer, styles and markup; loading it
// makes its MRAID ad view on the main thread (the SDK's TaskRunnable kind 4), which keeps the view
// it made; its controller hears that it loaded (its view made) or the error that it is told of (the
// view's, or its MRAID listener's).
package io.bidmachine.rendering.internal.adform.html;

import android.content.Context;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.measurer.d;
import io.bidmachine.util.MainThread;

import unnamed.TaskRunnable;

public class b extends io.bidmachine.rendering.internal.adform.a {
    public final Context h;
    public final d r;
    public final String placementType;
    public final String markup;
    public Object s;
    public Object f;
    public Object a_4;
    public MraidAdView t;
    /** The controller that loads the form and hears how its load ends. */
    public io.bidmachine.rendering.internal.controller.z controller;

    public b(String name, Context context, d measurer, String placementType, String markup) {
        super(name);
        this.h = context;
        this.r = measurer;
        this.placementType = placementType;
        this.markup = markup;
    }

    @Override
    public boolean r() {
        if (!super.r()) {
            return false;
        }
        MainThread.post(() -> {
            new TaskRunnable(this, 0, placementType, markup).run();
            if (t != null) {
                controller.loadEnded(null);
            }
        });
        return true;
    }

    @Override
    public android.view.View view() {
        return t;
    }

    public Object y() {
        return s;
    }

    public void z(DolbyVisionCodec error) {
        controller.loadEnded(error);
    }
}
