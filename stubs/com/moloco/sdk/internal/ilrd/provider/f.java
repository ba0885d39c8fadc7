// Stand-in for the Moloco ad SDK: the IronSource impression-level revenue provider (no mediation SDK here).
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import com.moloco.sdk.internal.ilrd.IlrdListener;

public final class f {
    public final Context context;
    public final IlrdListener listener;

    public f(Context context, IlrdListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
