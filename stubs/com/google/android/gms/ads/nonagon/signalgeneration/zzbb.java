// Stand-in for Google Mobile Ads' signal generation (nonagon.signalgeneration): the signal tasks binding over the executors
// and the signal task factory.
package com.google.android.gms.ads.nonagon.signalgeneration;

import unnamed.GraphFactory;

public final class zzbb extends GraphFactory {

    private zzbb(Object executorFactory, Object taskFactory) {
        super(0, executorFactory, taskFactory);
    }

    public static zzbb zzc(Object executorFactory, Object taskFactory) {
        return new zzbb(executorFactory, taskFactory);
    }
}
