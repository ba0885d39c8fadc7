/*
 * Marker type with no members; GamDynamicNetwork implements it and loaders hold it.
 */
package io.bidmachine.ads.networks.gam_dynamic;

public interface AdNetwork {}
