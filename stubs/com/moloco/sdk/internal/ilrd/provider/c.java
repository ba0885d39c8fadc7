// Stand-in for the Moloco ad SDK: the AppLovin impression-level revenue provider (no mediation SDK here).
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import com.moloco.sdk.internal.ilrd.IlrdListener;

public final class c {
    public final Context context;
    public final IlrdListener listener;

    public c(Context context, IlrdListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
