/*
 * Holds the display settings of one button as an immutable value. As a data class it gets
 * equality, hashing, copy and component functions from these properties, so two settings with
 * equal values compare equal.
 */
package unnamed

import android.graphics.Typeface

/**
 * Settings of a UI button, including properties such as label, colors, corner radius,
 * text size, and button type.
 *
 * @property label The text label of the button.
 * @property backgroundColor The background color of the button, if set.
 * @property cornerRadius The corner radius of the button.
 * @property textColor The text color of the button, if set.
 * @property textSizeInSp The text size of the button in scalable pixels (sp).
 * @property isAllCaps A flag indicating whether the button label should be displayed in all capitals.
 * @property type The type of the button.
 * @property font The typeface used for the button's text.
 */
data class UCButtonSettings(
    val label: String,
    val backgroundColor: Int?,
    val cornerRadius: Int,
    val textColor: Int?,
    val textSizeInSp: Float,
    val isAllCaps: Boolean,
    val type: ButtonType,
    val font: Typeface
) {
    /**
     * Declared empty, so extensions can be attached to UCButtonSettings.Companion.
     */
    companion object
}
