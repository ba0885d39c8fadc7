/*
 * Marker type with no members; loaders keep their event tracker under this type.
 */
package io.bidmachine.ads.networks.gam_dynamic;

public interface EventTracker {}
