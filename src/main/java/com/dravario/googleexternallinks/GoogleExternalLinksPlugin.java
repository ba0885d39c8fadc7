/*
 * Wraps one static Play Billing client so callers can enable billing program 1, connect, check
 * that program's availability, fetch an external transaction token and open an external link.
 * initialize must run first: it builds the shared client and starts the connection. Every other
 * public operation checks isReady first and, if the client is not ready, reports an error through
 * its callback instead of calling the client. Results arrive later through the callback
 * interfaces, and failures are formatted by describeResult as a code plus a debug message.
 * endConnection closes and clears the shared client, so later calls fail the readiness check until
 * initialize runs again.
 */
package com.dravario.googleexternallinks;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingProgramAvailabilityDetails;
import com.android.billingclient.api.BillingProgramAvailabilityListener;
import com.android.billingclient.api.BillingProgramReportingDetails;
import com.android.billingclient.api.BillingProgramReportingDetailsListener;
import com.android.billingclient.api.BillingProgramReportingDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.LaunchExternalLinkParams;
import com.android.billingclient.api.LaunchExternalLinkResponseListener;
import com.dravario.googleexternallinks.callbacks.BillingProgramCallback;
import com.dravario.googleexternallinks.callbacks.ExternalLinkCallback;
import com.dravario.googleexternallinks.callbacks.InitializeCallback;
import com.dravario.googleexternallinks.callbacks.TransactionTokenCallback;

/**
 * Facade for Google External Links operations.
 */
public final class GoogleExternalLinksPlugin {

    private static final String TAG = "GoogleExternalLinksPlugin";
    /**
     * Shared by every method; it is null before initialize, after a build that throws, and after
     * endConnection.
     */
    private static BillingClient billingClient;

    private GoogleExternalLinksPlugin() {
    }

    /**
     * Checks if the External Links billing program is available.
     */
    public static void checkBillingProgramAvailable(BillingProgramCallback callback) {
        // Fails fast through the callback rather than calling a client that is not connected, so
        // no listener is registered in that case.
        if (!isReady()) {
            callback.onError("BillingClient is not ready");
            return;
        }

        Log.i(TAG, "Checking billing program availability");
        // Queries program 1, the same program that initialize enables on the builder.
        billingClient.isBillingProgramAvailableAsync(
                1,
                new BillingProgramAvailabilityListener() {
                    @Override
                    public void onBillingProgramAvailabilityResponse(BillingResult billingResult,
                            BillingProgramAvailabilityDetails details) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            String error = describeResult(billingResult);
                            Log.e(TAG, error);
                            callback.onError(error);
                            return;
                        }
                        // Success is reported as true whenever the response code is OK; the
                        // details object is not read here.
                        callback.onSuccess(true);
                    }
                });
    }

    /**
     * Ends the BillingClient connection.
     */
    public static void endConnection() {
        if (billingClient == null) {
            return;
        }

        Log.i(TAG, "Ending connection");
        // The connection is ended before the field is cleared. After the null assignment isReady
        // returns false, so every operation reports an error until initialize is called again.
        billingClient.endConnection();
        billingClient = null;
    }

    private static String formatError(BillingResult result) {
        // For example, a result with code 3 and debug message "unavailable" gives "Error 3:
        // unavailable".
        return "Error " + result.getResponseCode() + ": " + result.getDebugMessage();
    }

    /**
     * Gets external transaction token for reporting.
     */
    public static void getExternalTransactionToken(TransactionTokenCallback callback) {
        if (!isReady()) {
            callback.onError("BillingClient is not ready");
            return;
        }

        Log.i(TAG, "Getting transaction token");
        // The token is requested for program 1, so it matches the program enabled in initialize.
        BillingProgramReportingDetailsParams params = BillingProgramReportingDetailsParams.newBuilder()
                .setBillingProgram(1)
                .build();

        billingClient.createBillingProgramReportingDetailsAsync(params,
                new BillingProgramReportingDetailsListener() {
                    @Override
                    public void onCreateBillingProgramReportingDetailsResponse(BillingResult billingResult,
                            BillingProgramReportingDetails reportingDetails) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            String error = describeResult(billingResult);
                            Log.e(TAG, error);
                            callback.onError(error);
                            return;
                        }
                        // Only the token string is passed on; the rest of the reporting details is
                        // dropped.
                        callback.onSuccess(reportingDetails.getExternalTransactionToken());
                    }
                });
    }

    /**
     * Initializes the BillingClient with External Links billing program.
     */
    public static void initialize(Activity activity, InitializeCallback callback) {
        Log.i(TAG, "Initializing");

        try {
            // If the build throws, the error goes to the callback and startConnection is never
            // reached. enableAutoServiceReconnection lets the client try to reconnect on its own
            // after a disconnect, which the disconnect handler in startConnection depends on.
            billingClient = BillingClient.newBuilder(activity)
                    .enableBillingProgram(1)
                    .enableAutoServiceReconnection()
                    .build();
        } catch (Exception e) {
            callback.onError("Initialization failed: " + e.getMessage());
            return;
        }

        // The callback is answered later, from onBillingSetupFinished, not when this method
        // returns.
        startConnection(callback);
    }

    /**
     * Checks if the BillingClient is ready for operations.
     */
    public static boolean isReady() {
        // The null check comes first, so calling this before initialize or after endConnection
        // returns false instead of throwing.
        return billingClient != null && billingClient.isReady();
    }

    /**
     * Launches an external payment link.
     */
    public static void launchExternalLink(Activity activity, String url, int linkType,
            int launchMode, ExternalLinkCallback callback) {
        // Checks run in order and stop at the first failure, each with its own message, so the
        // client is only called with a ready connection, an activity, and a validated uri, link
        // type and launch mode.
        if (!isReady()) {
            callback.onError("BillingClient is not ready");
            return;
        }

        if (activity == null) {
            callback.onError("Activity is not available");
            return;
        }

        if (url == null || url.isEmpty()) {
            callback.onError("URL is null or empty");
            return;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            callback.onError("Invalid URL scheme. Must be http or https");
            return;
        }

        // Only 1 and 2 are accepted, and the error text names what each value means; launchMode
        // below uses the same range.
        if (linkType < 1 || linkType > 2) {
            callback.onError("Invalid linkType: " + linkType
                    + ". Must be 1 (DigitalContentOffer) or 2 (AppDownload)");
            return;
        }

        if (launchMode < 1 || launchMode > 2) {
            callback.onError("Invalid launchMode: " + launchMode
                    + ". Must be 1 (GooglePlayWillLaunch) or 2 (CallerWillLaunch)");
            return;
        }

        Log.i(TAG, "Launching external link: " + url);

        // The parsed uri is passed rather than the raw string, so the link launched is the one
        // whose scheme was checked above.
        LaunchExternalLinkParams launchParams = LaunchExternalLinkParams.newBuilder()
                .setBillingProgram(1)
                .setLinkUri(uri)
                .setLinkType(linkType)
                .setLaunchMode(launchMode)
                .build();

        billingClient.launchExternalLink(activity, launchParams, new LaunchExternalLinkResponseListener() {
            @Override
            public void onLaunchExternalLinkResponse(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    String error = describeResult(result);
                    Log.e(TAG, error);
                    callback.onError(error);
                    return;
                }
                // No data comes back on success; the callback only learns that the response code
                // was OK.
                callback.onSuccess();
            }
        });
    }

    private static void startConnection(InitializeCallback callback) {
        Log.i(TAG, "Starting connection");

        // Setup is asynchronous, and each setup result leads to one onError or onSuccess on the
        // initialize callback.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // This is only logged: the initialize callback is not told. Recovery depends on
                // the auto-reconnection enabled in initialize, and operations called meanwhile
                // fail the isReady check.
                Log.w(TAG, "Service disconnected, auto-reconnection will attempt to restore connection");
            }

            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    String error = describeResult(result);
                    Log.e(TAG, error);
                    callback.onError(error);
                    return;
                }
                callback.onSuccess();
            }
        });
    }

    /**
     * Public so callers can format BillingResults the same way; it delegates to formatError.
     */
    public static String describeResult(BillingResult result) {
        return formatError(result);
    }
}
