// Stand-in for the ad SDK's ad form (io.bidmachine.rendering.internal.adform): one rendered piece of an ad.
package io.bidmachine.rendering.internal.adform;

public interface AdForm {
}
