/*
 * Takes market: links and play.google.com links that carry an id and rebuilds them as a
 * play.google.com/d link sent only to the Play Store app. The outcome is posted to the callback
 * through MainThread as a ProcessingResult.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.bidmachine.util.Callback;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.ProcessingResult;

/**
 * Opens a store link of an app as the store's inline install sheet over the current screen.
 */
public final class InlineInstallProcessor implements DeeplinkHandler {

    @Override
    public boolean canProcess(Uri uri) {
        boolean store = "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
        // isHierarchical is tested first because getQueryParameter throws on opaque URIs, such as
        // market:details?id=x, which this rejects.
        return store && uri.isHierarchical() && uri.getQueryParameter("id") != null;
    }

    @Override
    public void process(Context context, Uri uri, Callback callback) {
        // Only id and, when present, referrer are carried over; every other query parameter of the
        // incoming link is dropped.
        Uri.Builder target = Uri.parse("https://play.google.com/d").buildUpon()
                .appendQueryParameter("id", uri.getQueryParameter("id"));
        String referrer = uri.getQueryParameter("referrer");
        if (referrer != null) {
            target.appendQueryParameter("referrer", referrer);
        }
        // setPackage limits the intent to the Play Store app, so without it startActivity throws
        // ActivityNotFoundException instead of opening another app.
        Intent intent = new Intent(Intent.ACTION_VIEW, target.build())
                .setPackage("com.android.vending")
                .putExtra("overlay", true)
                .putExtra("callerId", context.getPackageName());
        // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ProcessingResult result;
        try {
            context.startActivity(intent);
            result = ProcessingResult.SUCCESS;
        } catch (ActivityNotFoundException e) {
            result = ProcessingResult.FAILURE;
        }
        // Only ActivityNotFoundException becomes FAILURE; any other exception from startActivity
        // propagates and nothing is posted.
        MainThread.postCallback(result, callback);
    }
}
