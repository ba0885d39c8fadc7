// Stand-in for the Moloco ad SDK: a device signal service.
package com.moloco.sdk.internal.services;

import android.content.Context;

public final class ScreenInfoService {

    public final Context context;

    public ScreenInfoService(Context context) {
        this.context = context;
    }
}
