/*
 * Pairs the package name and response code that an APK download reports to its listener, with no
 * setters.
 */
package com.melravo.pras.sdk.update.network.models;

import com.melravo.pras.sdk.update.network.ResponseCode;

public class DownloadApkResult {
    private ResponseCode responseCode;
    private String packageName;

    public DownloadApkResult(String packageName, ResponseCode responseCode) {
        this.packageName = packageName;
        this.responseCode = responseCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public ResponseCode getResponseCode() {
        return responseCode;
    }
}
