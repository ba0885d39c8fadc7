// Stand-in for the measurement SDK's event listener binder (play-services-measurement): what the
// measurement service calls for each logged event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzdt {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
