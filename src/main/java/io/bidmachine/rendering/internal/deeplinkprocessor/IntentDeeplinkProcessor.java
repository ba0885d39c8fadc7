/*
 * Parses an intent: URI into an Intent, limits it to browsable activities in a new task and starts
 * it. When nothing resolves, the browser_fallback_url extra goes to launchIntent. The result is
 * posted through MainThread.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.bidmachine.util.Callback;
import io.bidmachine.util.LaunchIntentKt;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.ProcessingResult;

import java.net.URISyntaxException;

/**
 * Opens "intent:" links; when no app takes the intent, its browser_fallback_url is opened instead.
 */
public final class IntentDeeplinkProcessor implements DeeplinkHandler {
    public final com.moloco.sdk.acm.services.d trackerClient;
    public final io.bidmachine.media3.exoplayer.dash.h converter;

    public IntentDeeplinkProcessor(com.moloco.sdk.acm.services.d trackerClient, io.bidmachine.media3.exoplayer.dash.h converter) {
        this.trackerClient = trackerClient;
        this.converter = converter;
    }

    @Override
    public boolean canProcess(Uri uri) {
        return "intent".equals(uri.getScheme());
    }

    @Override
    public void process(Context context, Uri uri, Callback callback) {
        ProcessingResult result;
        try {
            // URI_INTENT_SCHEME reads the "#Intent;...;end" form, extras included; a malformed
            // string throws URISyntaxException, which becomes INVALID_URI.
            Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Clearing component and selector stops the link from naming a specific activity, so
            // it resolves only by action, data and categories.
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                context.startActivity(intent);
                result = ProcessingResult.SUCCESS;
            } catch (ActivityNotFoundException e) {
                // The fallback comes from the parsed extras, e.g. S.browser_fallback_url in the
                // URI; launchIntent gives INVALID_URI for a fallback without a scheme.
                String fallback = intent.getStringExtra("browser_fallback_url");
                result = fallback != null ? LaunchIntentKt.launchIntent(context, fallback) : ProcessingResult.FAILURE;
            }
        } catch (URISyntaxException e) {
            result = ProcessingResult.INVALID_URI;
        }
        MainThread.postCallback(result, callback);
    }
}
