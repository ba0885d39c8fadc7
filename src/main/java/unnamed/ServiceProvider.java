/*
 * Supplies an object on each call to provide, returned untyped as Object.
 */
package unnamed;

public interface ServiceProvider {
    Object provide();
}
