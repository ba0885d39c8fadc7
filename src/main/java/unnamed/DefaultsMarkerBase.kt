/*
 * An empty sealed base class whose direct subclasses must share its module and package.
 */
package unnamed

sealed class DefaultsMarkerBase
