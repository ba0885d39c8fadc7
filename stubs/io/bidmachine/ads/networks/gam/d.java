// Stand-in for the ad SDK's GAM network show listener (minified name).
package io.bidmachine.ads.networks.gam;

public interface d {
}
