/*
 * Gives appcompat's MenuBuilder.Callback interface a shorter local name; nothing is added.
 */
package unnamed

typealias MenuBuilderCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
