// Stand-in for the Moloco ad SDK: a device signal service.
package com.moloco.sdk.internal.services;

import android.content.Context;

public final class StorageInfoService {

    public final Context context;

    public StorageInfoService(Context context) {
        this.context = context;
    }
}
