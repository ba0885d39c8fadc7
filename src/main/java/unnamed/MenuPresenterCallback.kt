/*
 * Gives appcompat's MenuPresenter.Callback a local name without adding behaviour.
 */
package unnamed

typealias MenuPresenterCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
