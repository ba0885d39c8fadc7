// Stand-in for Google Mobile Ads' signal generation (nonagon.signalgeneration): the signal renderer binding: the renderer is made
// from the collected signals, the signal tasks, the generator and the renderer inputs.
package com.google.android.gms.ads.nonagon.signalgeneration;

import unnamed.GraphFactory;
import unnamed.SignalRenderer;

public final class zzay {

    public static GraphFactory zza(Object signals, Object tasks, Object generator, Object inputs) {
        return new GraphFactory(0, signals, tasks, generator, inputs) {
            @Override
            public Object get() {
                return new SignalRenderer(values());
            }
        };
    }
}
