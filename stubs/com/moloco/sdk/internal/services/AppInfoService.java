// Stand-in for the Moloco ad SDK: its app signal service.
package com.moloco.sdk.internal.services;

import android.content.Context;

public final class AppInfoService {

    public final Context context;

    public AppInfoService(Context context) {
        this.context = context;
    }

    public AppInfo appInfo() {
        return new AppInfo(context.getPackageName());
    }
}
