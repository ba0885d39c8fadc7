/*
 * Routes two kinds of custom-scheme links, chosen by the type set in the constructor. Type 0
 * handles bmlink links by opening the URL in their primaryUrl query, and type 1 turns a calendar
 * link's eventJson into an Android calendar insert screen. For bmlink the host picks the route:
 * inlineinstalls tries the inline install processor first and otherwise issues an HTTP request,
 * clickproxy issues an HTTP request whose response a DeeplinkFallbackHandler follows, and any
 * other host launches the primary URI directly. Early failures post FAILURE straight to the
 * caller's callback; the other routes pass a DeeplinkFallbackHandler along, which can still try
 * fallbackUrl.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.bidmachine.iab.mraid.MraidCalendarEvent;
import io.bidmachine.iab.mraid.MraidCalendarEventParser;
import io.bidmachine.iab.mraid.MraidLog;
import io.bidmachine.iab.utils.IabLog;
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeHelper;
import io.bidmachine.rendering.utils.UriLauncher;
import io.bidmachine.util.Callback;
import io.bidmachine.util.JsonUtils;
import io.bidmachine.util.MainThread;
import io.bidmachine.util.PrefsUtils;
import io.bidmachine.util.ProcessingResult;
import io.bidmachine.util.network.HttpRequest;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;

import java.lang.ref.Reference;
import java.util.Date;
import java.util.HashMap;

public final class DeeplinkProcessor implements DeeplinkHandler {
    /**
     * Holds the InlineInstallProcessor for type 0 or the parser holder for type 1; process casts
     * it according to type, so the two must match.
     */
    public final Object handlerData;
    public final int type;

    /**
     * Each bmlink processor creates its own InlineInstallProcessor.
     */
    public DeeplinkProcessor() {
        this.type = 0;
        this.handlerData = new InlineInstallProcessor();
    }

    // the helper argument is not used by the calendar variant
    public DeeplinkProcessor(com.moloco.sdk.acm.services.d parserHolder, BrokenCreativeHelper brokenCreativeHelper) {
        this.type = 1;
        this.handlerData = parserHolder;
    }

    @Override
    public boolean canProcess(Uri uri) {
        // Any type other than 0 is treated as the calendar variant, both here and in process.
        switch (this.type) {
            case 0:
                return "bmlink".equals(uri.getScheme());
            default:
                return "calendar".equals(uri.getScheme());
        }
    }

    @Override
    public void process(Context context, Uri uri, Callback callback) {
        Activity activity = null;
        switch (this.type) {
            case 0: {
                InlineInstallProcessor inlineProcessor = (InlineInstallProcessor) this.handlerData;
                // getQueryParameter already returns a percent-decoded value; JsonUtils.decodeUrl
                // is then applied to it before parsing.
                String queryParameter = uri.getQueryParameter("primaryUrl");
                ProcessingResult failure = ProcessingResult.FAILURE;
                // A missing and an empty primaryUrl are both rejected before any network or launch
                // work starts.
                if (queryParameter == null || queryParameter.length() == 0) {
                    IabLog.logger.log(4, "BMDeeplinkProcessor", "processUrl (primaryUrl is null or empty)", new Object[0]);
                    MainThread.postCallback(failure, callback);
                    return;
                }
                Uri primaryUri = null;
                try {
                    String decodeUrl = JsonUtils.decodeUrl(queryParameter);
                    Uri parse = Uri.parse(decodeUrl);
                    if (parse != null) {
                        primaryUri = parse;
                    }
                } catch (Throwable unused) {
                }
                // Decode or parse errors above were swallowed, so primaryUri being null covers
                // them as well.
                if (primaryUri == null) {
                    IabLog.logger.log(4, "BMDeeplinkProcessor", "processUrl (primaryUri is null)", new Object[0]);
                    MainThread.postCallback(failure, callback);
                    return;
                }
                // A null host, or any host other than the two below, falls through to a direct
                // launch of primaryUri.
                String host = uri.getHost();
                if (host != null) {
                    int hashCode = host.hashCode();
                    // The hash values only pre-filter the host; the equals calls decide which
                    // branch runs, so a host with a colliding hash still falls through.
                    if (hashCode != -761251354) {
                        if (hashCode == 145262545 && host.equals("inlineinstalls")) {
                            DeeplinkFallbackHandler fallbackHandler = new DeeplinkFallbackHandler(context, uri, callback, 1);
                            // When the inline install processor accepts primaryUri, no HTTP
                            // request is made. Otherwise the URL is requested, and the response
                            // goes to the handler object built with the processor and the fallback
                            // handler.
                            if (inlineProcessor.canProcess(primaryUri)) {
                                // prefer the current activity so the store page can be shown in place
                                Reference activityRef = PrefsUtils.currentActivity;
                                if (activityRef != null) {
                                    activity = (Activity) activityRef.get();
                                }
                                // With no tracked activity, or one already collected, the context
                                // given to process is used.
                                inlineProcessor.process(activity != null ? activity : context, primaryUri, fallbackHandler);
                                return;
                            }
                            String primaryUrl = primaryUri.toString();
                            HashMap requestHeaders = new HashMap();
                            HashMap requestParams = new HashMap();
                            com.moloco.sdk.acm.eventprocessing.d responseHandler = new com.moloco.sdk.acm.eventprocessing.d(context,
                                    inlineProcessor, fallbackHandler);
                            CoroutineTaskManager taskManager = HttpRequest.defaultTaskManager;
                            new HttpRequest(primaryUrl, 1, requestHeaders, requestParams, 3, null, null, null, null, responseHandler)
                                    .enqueue(taskManager);
                            return;
                        }
                    } else if (host.equals("clickproxy")) {
                        // For clickproxy the fallback handler itself is the response listener. Its
                        // onResponse follows the server's redirect, launches the Location URI, and
                        // turns to fallbackUrl on error statuses.
                        String primaryUrl = primaryUri.toString();
                        HashMap requestHeaders = new HashMap();
                        HashMap requestParams = new HashMap();
                        DeeplinkFallbackHandler fallbackHandler = new DeeplinkFallbackHandler(context, uri, callback, 0);
                        CoroutineTaskManager taskManager = HttpRequest.defaultTaskManager;
                        new HttpRequest(primaryUrl, 1, requestHeaders, requestParams, 1, null, null, null, null, fallbackHandler)
                                .enqueue(taskManager);
                        return;
                    }
                }
                // Direct launch: on success the handler fires primaryTrackingUrl, and on failure
                // it tries fallbackUrl.
                UriLauncher.launch(context, primaryUri, new DeeplinkFallbackHandler(context, uri, callback, 1));
                return;
            }
            default: {
                com.moloco.sdk.acm.services.d parserHolder = (com.moloco.sdk.acm.services.d) this.handlerData;
                MraidCalendarEvent mraidCalendarEvent = null;
                try {
                    // Any exception while reading or parsing eventJson is logged and leaves the
                    // event null, which fails below.
                    String decode = Uri.decode(uri.getQueryParameter("eventJson"));
                    ((MraidCalendarEventParser) parserHolder.b).getClass();
                    mraidCalendarEvent = MraidCalendarEventParser.parse(decode);
                } catch (Exception e) {
                    MraidLog.logError("MraidNativeFeatureUrlParser", e);
                }
                ProcessingResult failure = ProcessingResult.FAILURE;
                if (mraidCalendarEvent == null) {
                    IabLog.logger.log(4, "MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)", new Object[0]);
                    MainThread.postCallback(failure, callback);
                    return;
                }
                // Optional fields are added to the insert intent only when the event has them.
                Intent data = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI);
                Intent intent = data.putExtra("title", mraidCalendarEvent.title).putExtra("beginTime", mraidCalendarEvent.start.getTime());
                Date date = mraidCalendarEvent.end;
                if (date != null) {
                    intent.putExtra("endTime", date.getTime());
                }
                String description = mraidCalendarEvent.description;
                if (description != null) {
                    intent.putExtra("description", description);
                }
                String location = mraidCalendarEvent.location;
                if (location != null) {
                    intent.putExtra("eventLocation", location);
                }
                String status = mraidCalendarEvent.status;
                if (status != null) {
                    // Maps to the CalendarContract status values: confirmed gives STATUS_CONFIRMED
                    // (1), cancelled gives STATUS_CANCELED (2), and anything else gives
                    // STATUS_TENTATIVE (0).
                    intent.putExtra("eventStatus", status.equals("confirmed") ? 1 : status.equals("cancelled") ? 2 : 0);
                }
                String transparency = mraidCalendarEvent.transparency;
                if (transparency != null) {
                    // Maps to CalendarContract availability: transparent gives AVAILABILITY_FREE
                    // (1), opaque gives AVAILABILITY_BUSY (0), and anything else gives
                    // AVAILABILITY_TENTATIVE (2).
                    intent.putExtra("availability", transparency.equals("transparent") ? 1 : transparency.equals("opaque") ? 0 : 2);
                }
                String recurrence = mraidCalendarEvent.recurrence;
                if (recurrence != null) {
                    intent.putExtra("rrule", recurrence);
                }
                // 268435456 is FLAG_ACTIVITY_NEW_TASK
                Intent chooserIntent = Intent.createChooser(intent, "").setFlags(268435456);
                try {
                    // The chooser is started from the application context, which is why the
                    // new-task flag is needed. SUCCESS means the chooser was started, not that an
                    // event was saved.
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context.getApplicationContext(), chooserIntent);
                    MainThread.postCallback(ProcessingResult.SUCCESS, callback);
                } catch (Exception e2) {
                    // Any exception from starting the chooser is passed to Y and reported as
                    // FAILURE.
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.Y(e2);
                    MainThread.postCallback(failure, callback);
                }
                return;
            }
        }
    }

    /**
     * Wraps startActivity: it logs the call, returns quietly on a null intent, and passes the
     * intent with a fixed package label to BrandSafetyUtils.detectAdClick before starting it.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        context.startActivity(intent);
    }
}
