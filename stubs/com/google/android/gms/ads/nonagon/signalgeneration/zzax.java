// Stand-in for Google Mobile Ads' signal generation (nonagon.signalgeneration): the query binding over the query info and
// the executors.
package com.google.android.gms.ads.nonagon.signalgeneration;

import unnamed.GraphFactory;

public final class zzax {

    public static GraphFactory zza(Object queryInfo, Object executorFactory) {
        return new GraphFactory(0, queryInfo, executorFactory);
    }
}
