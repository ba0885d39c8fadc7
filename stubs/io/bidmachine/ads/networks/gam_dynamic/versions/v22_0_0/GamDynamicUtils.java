// Stand-in for the ad SDK's GAM 22 adapter utilities (io.bidmachine.ads.networks.gam_dynamic.versions).
package io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0;

public final class GamDynamicUtils extends io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.GamDynamicUtils {
}
