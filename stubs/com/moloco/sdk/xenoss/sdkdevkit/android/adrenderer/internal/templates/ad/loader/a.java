// Stand-in for the Moloco ad renderer (not rebuilt): a template load request.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader;

public class a {
    public final String adId;
    public final String markup;
    public final String baseUrl;

    public a(String adId, String markup, String baseUrl) {
        this.adId = adId;
        this.markup = markup;
        this.baseUrl = baseUrl;
    }
}
