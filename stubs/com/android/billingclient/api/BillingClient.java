// Stand-in for Google Play Billing's client (the store service is not rebuilt). It answers as the
// store would for an unpaid user on this device: the country comes from the device locale, billing
// programs are available when the builder enabled them, and each reporting token is new. The run
// setting "billing.fail" (a system property) makes "connection" fail at setup, "query" fail every
// query, or "disconnect" drop the service once after setup.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    /** How long the client waits before it reconnects a dropped service, when auto-reconnect is on. */
    public static final long RECONNECT_DELAY_MS = 1000;

    private final Context context;
    private final Set<Integer> programs;
    private final boolean autoReconnect;
    private final Handler handler;
    private BillingClientStateListener stateListener;
    private boolean connected;
    private boolean ended;
    private boolean dropped;

    private BillingClient(Builder builder) {
        context = builder.context;
        programs = builder.programs;
        autoReconnect = builder.autoReconnect;
        Looper looper = Looper.myLooper();
        // Results are posted to the thread that made the call, as the library does.
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static String fail() {
        return System.getProperty("billing.fail", "");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return connected;
    }

    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        ended = false;
        handler.post(() -> {
            if (ended) {
                return;
            }
            if (fail().equals("connection")) {
                listener.onBillingSetupFinished(result(BillingResponseCode.BILLING_UNAVAILABLE,
                        "Billing service unavailable on device."));
                return;
            }
            connected = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            if (fail().equals("disconnect") && !dropped) {
                dropped = true;
                connected = false;
                stateListener.onBillingServiceDisconnected();
                if (autoReconnect) {
                    handler.postDelayed(() -> connected = !ended, RECONNECT_DELAY_MS);
                }
            }
        });
    }

    public void endConnection() {
        ended = true;
        connected = false;
    }

    /** Runs the answer on the caller's thread: the query's own work, or the failure it meets. */
    private void answer(int program, Runnable work, Consumer<BillingResult> failed) {
        boolean ready = connected;
        handler.post(() -> {
            if (!ready) {
                failed.accept(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."));
            } else if (fail().equals("query")) {
                failed.accept(result(BillingResponseCode.ERROR, "An internal error occurred."));
            } else if (program != 0 && !programs.contains(program)) {
                failed.accept(result(BillingResponseCode.DEVELOPER_ERROR,
                        "Billing program " + program + " was not enabled on this client."));
            } else {
                work.run();
            }
        });
    }

    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        answer(0, () -> {
            String country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
            if (country.isEmpty()) {
                listener.onBillingConfigResponse(result(BillingResponseCode.ERROR, "No country for this user."), null);
            } else {
                listener.onBillingConfigResponse(result(BillingResponseCode.OK, ""), new BillingConfig(country));
            }
        }, failure -> listener.onBillingConfigResponse(failure, null));
    }

    public void isBillingProgramAvailableAsync(int program, BillingProgramAvailabilityListener listener) {
        answer(program,
                () -> listener.onBillingProgramAvailabilityResponse(result(BillingResponseCode.OK, ""),
                        new BillingProgramAvailabilityDetails()),
                failure -> listener.onBillingProgramAvailabilityResponse(failure, null));
    }

    public void createBillingProgramReportingDetailsAsync(BillingProgramReportingDetailsParams params,
            BillingProgramReportingDetailsListener listener) {
        answer(params.billingProgram,
                () -> listener.onCreateBillingProgramReportingDetailsResponse(result(BillingResponseCode.OK, ""),
                        new BillingProgramReportingDetails(UUID.randomUUID().toString())),
                failure -> listener.onCreateBillingProgramReportingDetailsResponse(failure, null));
    }

    /** Launch mode 1: the store opens the link itself; mode 2: the caller opens it. */
    public void launchExternalLink(Activity activity, LaunchExternalLinkParams params,
            LaunchExternalLinkResponseListener listener) {
        answer(params.billingProgram, () -> {
            if (params.launchMode == 1) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, params.linkUri));
            }
            listener.onLaunchExternalLinkResponse(result(BillingResponseCode.OK, ""));
        }, listener::onLaunchExternalLinkResponse);
    }

    public static final class Builder {
        private final Context context;
        private final Set<Integer> programs = new HashSet<>();
        private boolean autoReconnect;
        private PendingPurchasesParams pendingPurchases;
        private PurchasesUpdatedListener purchasesListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enableBillingProgram(int program) {
            programs.add(program);
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            autoReconnect = true;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            pendingPurchases = params;
            return this;
        }

        /** An unpaid user makes no purchases, so this listener is never called. */
        public Builder setListener(PurchasesUpdatedListener listener) {
            purchasesListener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new BillingClient(this);
        }
    }
}
