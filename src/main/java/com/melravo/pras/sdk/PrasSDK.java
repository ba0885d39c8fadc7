package com.melravo.pras.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melravo.pras.sdk.network.SdkConfig;
import com.melravo.pras.sdk.network.StagesApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The payments SDK's entry, called by the game: it opens the payments settings widget, whose result
 * reaches the caller's handler as a Bundle with RESPONSE_CODE.
 */
public final class PrasSDK {

    public interface ResponseHandler {
        void onResponse(Bundle response);
    }

    /**
     * A handler that is also told when the widget sends the user to an outside browser and back.
     */
    public interface ResponseHandlerEx extends ResponseHandler {
        void onBeforeExternalBrowserOpened(String purpose);

        void onAfterExternalBrowserClosed();
    }

    /** The page that the widget loads. */
    public static final String EXTRA_WIDGET_URL = "com.melravo.pras.sdk.WIDGET_URL";
    /** The JSON that the page reads through getInitData. */
    public static final String EXTRA_INIT_DATA = "com.melravo.pras.sdk.INIT_DATA";

    private final String apiKey;

    private PrasSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * serverUrl is the base of the server that serves the widget's pages for the stage.
     */
    public static PrasSDK create(String apiKey, String stage, String serverUrl) {
        StagesApi.set(stage, serverUrl);
        return new PrasSDK(apiKey);
    }

    public PrasSDK setConfig(boolean fullScreen, String lockOrientation, boolean useInternalBrowserForRedirects) {
        SdkConfig.set(fullScreen, lockOrientation, useInternalBrowserForRedirects);
        return this;
    }

    public void launchPaymentsSettings(Activity activity, ResponseHandler handler) {
        Intent intent = new Intent(activity, PaymentsSettingsWidget.class)
                .putExtra(EXTRA_WIDGET_URL, StagesApi.getPaymentsSettingsUrl())
                .putExtra(EXTRA_INIT_DATA, initData(activity));
        PaymentsSettingsWidget.launch(intent, activity, handler);
    }

    private String initData(Activity activity) {
        try {
            return new JSONObject()
                    .put("apiKey", apiKey)
                    .put("stage", StagesApi.getStage())
                    .put("packageName", activity.getPackageName())
                    .put("fullScreen", SdkConfig.isFullScreen())
                    .put("lockOrientation", SdkConfig.getLockOrientation())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
