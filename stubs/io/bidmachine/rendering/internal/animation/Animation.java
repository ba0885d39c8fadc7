// Stand-in for the ad SDK's view animation (io.bidmachine.rendering.internal.animation).
package io.bidmachine.rendering.internal.animation;

import android.animation.Animator;

public final class Animation {
    public final Animator animator;

    public Animation(Animator animator) {
        this.animator = animator;
    }

    public void cancel() {
        animator.cancel();
    }
}
