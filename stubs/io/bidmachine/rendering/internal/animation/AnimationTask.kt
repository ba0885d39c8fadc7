// Stand-in for the ad SDK's animation task (io.bidmachine.rendering.internal.animation): kind 1 ends
// the view's running animations, so that the view is captured at rest.
package io.bidmachine.rendering.internal.animation

import android.view.View
import kotlinx.coroutines.CoroutineScope

class AnimationTask(private val view: View, private val input: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        view.animate().cancel()
        view.clearAnimation()
        return Unit
    }
}
