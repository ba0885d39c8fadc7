package com.melravo.pras.sdk.update;

/**
 * Update API returned by PrasUpdateSDK.create. Every result comes back as a Bundle through
 * ResponseHandler.onResponse. The one-argument performUpdate is the same as passing true for
 * showProgressDialog.
 */
public interface IPrasUpdateSDK {
    /**
     * Checks if application has updates
     * @param responseHandler handles results of check
     */
    void checkAppUpdate(PrasUpdateSDK.ResponseHandler responseHandler);

    /**
     * Performs the update with the progress dialog enabled.
     * @param responseHandler handles results of perform
     */
    void performUpdate(PrasUpdateSDK.ResponseHandler responseHandler);


    /**
     * Preloads available update
     * @param responseHandler handles results of preload
     */
    void preloadUpdate(PrasUpdateSDK.ResponseHandler responseHandler);

    /**
     * Performs the update.
     * @param responseHandler handles results of perform
     * @param showProgressDialog whether update dialog should be displayed
     */
    void performUpdate(PrasUpdateSDK.ResponseHandler responseHandler, boolean showProgressDialog);

}
