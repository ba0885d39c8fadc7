// Stand-in for SafeDK's brand-safety monitor (part of the AppLovin SDK): keeps each reported web
// view event with the SDK package that it is attributed to.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrandSafetyUtils {

    /** "package:event:url" for each reported event. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void onWebViewPageStarted(String sdkPackage, WebView view, String url) {
        events.add(sdkPackage + ":pageStarted:" + url);
    }

    public static void onWebViewReceivedError(String sdkPackage, WebView view, int code, String description, String url) {
        events.add(sdkPackage + ":error:" + url);
    }

    public static void onWebViewReceivedError(String sdkPackage, WebView view, WebResourceRequest request, WebResourceError error) {
        events.add(sdkPackage + ":error:" + request.getUrl());
    }

    public static void onShouldOverrideUrlLoading(String sdkPackage, WebView view, WebResourceRequest request, boolean handled) {
        events.add(sdkPackage + ":override:" + request.getUrl());
    }

    public static void onShouldOverrideUrlLoading(String sdkPackage, WebView view, String url, boolean handled) {
        events.add(sdkPackage + ":override:" + url);
    }

    public static void detectAdClick(Intent intent, String sdkPackage) {
        events.add(sdkPackage + ":click:" + intent);
    }
}
