/*
 * Connects a new Play Billing client for each request, reads the billing configuration, hands its
 * country code to the callback, then ends that client's connection. The two steps are chained: the
 * config query runs only inside a successful setup result. Every failure path reports the same
 * message, "Disconnected". Exceptions thrown by the callback are caught and discarded, so the
 * endConnection calls after them still run.
 */
package com.dravario.playstorecountrydetector;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.unity3d.player.UnityPlayer;

public class PlayStoreCountryDetector {
    public void getCountryCodeAsync(CountryCodeCallBack callBack)
    {
        PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
        // The purchase listener ignores updates because this client only reads configuration and
        // makes no purchases.
        BillingClient billingClient = BillingClient.newBuilder(UnityPlayer.currentActivity)
                .enablePendingPurchases(pendingPurchasesParams) // Initialize with appropriate params
                .setListener((billingResult, purchases) -> {
                }) // Register purchase listener
                .build();
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingServiceDisconnected() {
                try {
                    // Reports failure only; no endConnection is issued on this path.
                    callBack.onFailed("Disconnected");
                } catch (Exception e) {
                }
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Only an OK setup continues to the config query; any other code reports failure
                // and ends the connection.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {


                    // Create GetBillingConfigParams (empty builder)
                    GetBillingConfigParams params = GetBillingConfigParams.newBuilder().build();

                    // Call getBillingConfigAsync on the same instance
                    billingClient.getBillingConfigAsync(
                            params,
                            (responseCode, billingConfig) -> {
                                // Both an OK code and a non-null config are required; if either is
                                // missing, onFailed gets the same "Disconnected" text used for
                                // setup failures.
                                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK
                                        && billingConfig != null) {

                                    String countryCode = billingConfig.getCountryCode();
                                    try {
                                        // The country code is passed through exactly as the config
                                        // returns it, with no checks.
                                        callBack.onSuccess(countryCode);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    try {
                                        callBack.onFailed("Disconnected");
                                    } catch (Exception e) {
                                    }
                                }

                                // End the connection after completing
                                billingClient.endConnection();
                            });
                } else {
                    try {
                        callBack.onFailed("Disconnected");
                    } catch (Exception e) {
                    }

                    // End the connection in case of setup failure
                    billingClient.endConnection();
                }
            }
        });
    }
}
