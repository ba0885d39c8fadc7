// Stand-in for the ad SDK's start-up quality tracker (io.bidmachine.internal): the context whose
// files hold the start-up records.
package io.bidmachine.internal;

import android.content.Context;

public final class StartupQualityTracker {
    public Context context;
}
