// Stand-in for Google Mobile Ads' signal generation (nonagon.signalgeneration): the query info binding, made from its inputs.
package com.google.android.gms.ads.nonagon.signalgeneration;

import unnamed.GraphFactory;

public final class zzs {

    public static GraphFactory zza(Object session, Object queryInfo, Object moduleValue) {
        return new GraphFactory(0, session, queryInfo, moduleValue);
    }
}
