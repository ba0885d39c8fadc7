// Calls of Compose functions whose JVM names carry a value-class suffix, which Java cannot name.
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object ComposeCalls {
    /** Modifier.clickable with its role passed as the boxed Role (or null). */
    @JvmStatic
    fun clickable(modifier: Modifier, source: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
                  label: String?, role: Any?, onClick: () -> Unit): Modifier =
        modifier.clickable(source, indication, enabled, label, role as Role?, onClick)
}
