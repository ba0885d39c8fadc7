// Stand-in for SafeDK's creative monitor (part of the AppLovin SDK): notes loaded resources and
// hands each web response back unchanged.
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreativeInfoManager {

    /** "package:url" for each loaded resource. */
    public static final List<String> resources = Collections.synchronizedList(new ArrayList<>());

    public static void onResourceLoaded(String sdkPackage, WebView view, String url) {
        resources.add(sdkPackage + ":" + url);
    }

    public static WebResourceResponse onWebViewResponse(String sdkPackage, WebView view, String url, WebResourceResponse response) {
        return response;
    }

    public static WebResourceResponse onWebViewResponseWithHeaders(String sdkPackage, WebView view, WebResourceRequest request,
            WebResourceResponse response) {
        return response;
    }
}
