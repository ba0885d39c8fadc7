/*
 * Serves as the public update entry point. create builds an instance and runs init, which builds
 * an UpdatesManager and sets the shared Logger2 switch. Each IPrasUpdateSDK call is then delegated
 * to that manager, so init must have run before any call. The single-argument performUpdate is the
 * same as passing true for the progress dialog.
 */
package com.melravo.pras.sdk.update;

import android.content.Context;
import android.os.Bundle;

import com.melravo.pras.sdk.update.network.UpdatesManager;
import com.melravo.pras.update.util.Logger2;

/**
 * Entry point for the update SDK
 */
public class PrasUpdateSDK implements IPrasUpdateSDK {

    private UpdatesManager updatesManager;

    /**
     * The constructor is private, so instances come only from create, which guarantees
     * updatesManager is set.
     */
    private PrasUpdateSDK() {
    }

    public static IPrasUpdateSDK create(Context context, String prasApiKey) {
        final PrasUpdateSDK instance = new PrasUpdateSDK();
        // Passing a null secret makes this equal to the three-argument create without a secret
        // key.
        instance.init(context, prasApiKey, null);
        return instance;
    }

    public static IPrasUpdateSDK create(Context context, String prasApiKey, String secretApiKey) {
        PrasUpdateSDK sdk = new PrasUpdateSDK();
        sdk.init(context, prasApiKey, secretApiKey);
        return sdk;
    }

    private void init(Context context, String prasAppKey, String secretApiKey) {
        // The context is used as given, not swapped for the application context.
        Context appContext = context;
        String packageName = appContext.getPackageName();
        updatesManager = new UpdatesManager(appContext, prasAppKey, secretApiKey, packageName, isQA());

        // isQA returns false here, so UpdatesManager receives false and logging is switched off.
        boolean isDebuggable = isQA();
        // Logger2.instance is a static shared with other classes, so it is created lazily by
        // whichever code reaches it first.
        if (Logger2.instance == null) {
            Logger2.instance = new Logger2();
        }
        Logger2.instance.enabled = isDebuggable;
    }

    private boolean isQA() {
        return false;
    }

    public int _getSdkVersionCode() {
        return 1546;
    }

    @Override
    public void checkAppUpdate(ResponseHandler responseHandler) {
        updatesManager.checkAppUpdate(responseHandler);
    }

    @Override
    public void performUpdate(ResponseHandler responseHandler) {
        // This always shows the progress dialog; use the two-argument overload to choose.
        updatesManager.performAppUpdate(responseHandler, true);
    }

    @Override
    public void preloadUpdate(ResponseHandler responseHandler) {
        updatesManager.preloadUpdate(responseHandler);
    }

    @Override
    public void performUpdate(ResponseHandler responseHandler, boolean showProgressDialog) {
        updatesManager.performAppUpdate(responseHandler, showProgressDialog);
    }

    public interface ResponseHandler {
        /**
         * method to hold callback with result bundle provided from responses
         *
         * @param bundle result bundle
         */
        void onResponse(Bundle bundle);
    }
}
