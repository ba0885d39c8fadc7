// Stand-in for the ad SDK's GAM network cache (minified name): pending tasks per format and id,
// guarded by c.
package io.bidmachine.ads.networks.gam;

import java.util.EnumMap;
import java.util.Map;

public final class h {
    public final Map<io.bidmachine.AdsFormat, Map<String, Object>> b = new EnumMap<>(io.bidmachine.AdsFormat.class);
    public final Object c = new Object();
}
