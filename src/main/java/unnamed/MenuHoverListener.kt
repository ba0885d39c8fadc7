/*
 * Names appcompat's MenuItemHoverListener locally; the alias itself adds no behaviour.
 */
package unnamed

typealias MenuHoverListener = androidx.appcompat.widget.MenuItemHoverListener
