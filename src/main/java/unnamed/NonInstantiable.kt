/*
 * Declares an empty public class with no members or body.
 */
package unnamed

class NonInstantiable
