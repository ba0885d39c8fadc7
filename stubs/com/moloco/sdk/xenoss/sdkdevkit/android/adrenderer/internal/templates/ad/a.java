// Stand-in for the Moloco ad renderer: an ad template's markup and base URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

public class a {
    public final String b;
    public final String d;

    public a(String markup, String baseUrl) {
        this.b = markup;
        this.d = baseUrl;
    }
}
