/*
 * Declares one no-argument method that hands back an object.
 */
package unnamed;

public interface Supplier {
    Object get();
}
