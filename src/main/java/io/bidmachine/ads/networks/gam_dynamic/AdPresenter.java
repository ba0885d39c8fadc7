/*
 * Marker interface with no members; getRenderer returns it, and onExpired casts it to
 * AdEventBridge.
 */
package io.bidmachine.ads.networks.gam_dynamic;

public interface AdPresenter {
}
