// Stand-in for the Moloco ad SDK: the app's identity in its requests.
package com.moloco.sdk.internal.services;

public final class AppInfo {

    public final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }
}
