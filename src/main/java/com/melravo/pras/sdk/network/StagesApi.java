package com.melravo.pras.sdk.network;

import android.os.Bundle;

/**
 * The stage and the server that serves the widget's pages, for the whole process; PrasSDK sets
 * them and the widget's saved state keeps them.
 */
public final class StagesApi {
    private static final String KEY_STAGE = "pras.sdk.stage";
    private static final String KEY_SERVER_URL = "pras.sdk.serverUrl";
    private static final String PAYMENTS_SETTINGS_PATH = "/widget/payments-settings";

    private static String stage;
    private static String serverUrl;

    private StagesApi() {
    }

    public static void set(String stage, String serverUrl) {
        StagesApi.stage = stage;
        StagesApi.serverUrl = serverUrl;
    }

    public static String getStage() {
        return stage;
    }

    public static String getPaymentsSettingsUrl() {
        return serverUrl + PAYMENTS_SETTINGS_PATH;
    }

    public static void save(Bundle bundle) {
        bundle.putString(KEY_STAGE, stage);
        bundle.putString(KEY_SERVER_URL, serverUrl);
    }

    public static void restore(Bundle bundle) {
        if (bundle.containsKey(KEY_SERVER_URL)) {
            set(bundle.getString(KEY_STAGE), bundle.getString(KEY_SERVER_URL));
        }
    }
}
