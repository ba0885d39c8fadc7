// Stand-in for the ad SDK's GAM 23 adapter utilities (io.bidmachine.ads.networks.gam_dynamic.versions).
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

public final class GamDynamicUtils extends io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicUtils {
}
