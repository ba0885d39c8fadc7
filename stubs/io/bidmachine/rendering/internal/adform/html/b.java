// Stand-in for BidMachine's HTML ad form: holds its context, measurer and styles, the ad view it made, and
// the error that it was told of.
package io.bidmachine.rendering.internal.adform.html;

import android.content.Context;
import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.measurer.d;

public class b {
    public final Context h;
    public final d r;
    public Object s;
    public Object f;
    public Object a_4;
    public MraidAdView t;
    public DolbyVisionCodec error;

    public b(Context context, d measurer) {
        this.h = context;
        this.r = measurer;
    }

    public Object y() {
        return s;
    }

    public void z(DolbyVisionCodec error) {
        this.error = error;
    }
}
