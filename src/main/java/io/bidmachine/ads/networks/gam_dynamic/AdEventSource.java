package io.bidmachine.ads.networks.gam_dynamic;

/**
 * The object that shows a full-screen ad and owns its event bridge.
 */
public interface AdEventSource {
}
