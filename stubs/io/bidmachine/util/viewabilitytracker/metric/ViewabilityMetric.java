// Stand-in for the ad SDK's viewability metric (io.bidmachine.util.viewabilitytracker.metric).
package io.bidmachine.util.viewabilitytracker.metric;

import android.view.View;

public interface ViewabilityMetric {
    boolean isSatisfied(View view);
}
