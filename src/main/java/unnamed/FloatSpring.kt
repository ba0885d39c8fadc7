package unnamed

import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.Spring

/** A spring of one dimension with the given damping ratio, at medium stiffness. */
class FloatSpring(dampingRatio: Float, visibilityThreshold: Float) {
    @JvmField
    val spec = FloatSpringSpec(dampingRatio, Spring.StiffnessMedium, visibilityThreshold)
}
