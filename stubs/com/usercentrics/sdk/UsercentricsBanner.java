// Stand-in for the consent SDK's banner entry point (com.usercentrics.sdk.UsercentricsBanner): showing the
// first layer runs the SDK's UI lambdas of package unnamed as the SDK does (choose and store the UI variant,
// then present the banner at its position in the weakly held context).
package com.usercentrics.sdk;

import android.content.Context;

import java.lang.ref.WeakReference;

import unnamed.BannerListener;
import unnamed.BannerRequest;
import unnamed.CaseDispatchFunction;
import unnamed.ConsentUiHost;
import unnamed.PresentationController;
import unnamed.PromptRenderer;

public final class UsercentricsBanner {
    private final Context context;
    private final ConsentUiHost host;
    private final PromptRenderer renderer;

    public UsercentricsBanner(Context context, ConsentUiHost host, PromptRenderer renderer) {
        this.context = context;
        this.host = host;
        this.renderer = renderer;
    }

    public void showFirstLayer(BannerRequest request, BannerListener listener) {
        PresentationController controller = new PresentationController(new WeakReference<>(context), renderer);
        CaseDispatchFunction present = new CaseDispatchFunction(11, null, controller, listener);
        new CaseDispatchFunction(host, null, present).invoke(request);
    }
}
