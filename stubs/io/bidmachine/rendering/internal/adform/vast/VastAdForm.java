// Stand-in for BidMachine's VAST ad form: loading it makes its VAST player view on the main thread,
// with the companion banner that the creative carries, and registers the player with the measurer
// as a native (non-web) view.
package io.bidmachine.rendering.internal.adform.vast;

import android.content.Context;

import io.bidmachine.iab.vast.activity.VastView;
import io.bidmachine.rendering.measurer.d;
import io.bidmachine.util.MainThread;

public final class VastAdForm extends io.bidmachine.rendering.internal.adform.a {
    public final Context context;
    public final d measurer;
    public final String companionHtml;
    public volatile VastView vastView;

    public VastAdForm(String name, Context context, d measurer, String companionHtml) {
        super(name);
        this.context = context;
        this.measurer = measurer;
        this.companionHtml = companionHtml;
    }

    @Override
    public boolean r() {
        if (!super.r()) {
            return false;
        }
        MainThread.post(() -> {
            VastView view = new VastView(context);
            if (companionHtml != null) {
                view.showBanner(companionHtml);
            }
            measurer.w(view);
            vastView = view;
        });
        return true;
    }

    @Override
    public android.view.View view() {
        return vastView;
    }
}
