// Stand-in for the ad SDK's animation helper (io.bidmachine.rendering.internal.animation).
package io.bidmachine.rendering.internal.animation;

public final class AnimationHelper {
}
