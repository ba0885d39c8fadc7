// Stand-in for the Moloco ad SDK: a device signal service.
package com.moloco.sdk.internal.services;

import android.content.Context;

public final class PowerInfoService {

    public final Context context;

    public PowerInfoService(Context context) {
        this.context = context;
    }
}
