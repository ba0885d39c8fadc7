// Stand-in for Google Mobile Ads' signal generation (nonagon.signalgeneration): the base of a signal generation component,
// which gives the renderer and the generator of a signal request.
package com.google.android.gms.ads.nonagon.signalgeneration;

public abstract class zzx {

    public abstract Object zza();

    public abstract Object zzb();
}
