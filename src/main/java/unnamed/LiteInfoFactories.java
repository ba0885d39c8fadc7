/*
 * Holds one shared schema information factory of kind 0.
 */
package unnamed;

public final class LiteInfoFactories {
    public static final LiteInfoFactory GENERATED = new LiteInfoFactory(0);
}
