/*
 * Refers to the platform MenuItem interface under a local name, unchanged.
 */
package unnamed

typealias MenuItemModel = android.view.MenuItem
