// Stand-in for Google Mobile Ads' signal generation (nonagon.signalgeneration): a binding of the signal request module
// that gives the module's request parameters.
package com.google.android.gms.ads.nonagon.signalgeneration;

import unnamed.GraphFactory;

public final class zzau {

    public static GraphFactory zza(zzat module) {
        return new GraphFactory(0, module) {
            @Override
            public Object get() {
                return module.requestParameters;
            }
        };
    }
}
