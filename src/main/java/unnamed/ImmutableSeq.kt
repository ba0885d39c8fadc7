/*
 * Local alias for Guava's ImmutableList of Any, as returned by ImmutableItems.asList.
 */
package unnamed

typealias ImmutableSeq = com.google.common.collect.ImmutableList<Any>
