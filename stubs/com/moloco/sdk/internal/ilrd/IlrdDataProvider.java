// Stand-in for the Moloco ad SDK: its impression-level revenue data provider.
package com.moloco.sdk.internal.ilrd;

import android.content.Context;

public final class IlrdDataProvider {

    public IlrdDataProvider(Context context) {
    }
}
