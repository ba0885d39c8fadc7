/*
 * Holds one DefaultDispatcher for the whole process, made when the class loads; the class itself
 * cannot be instantiated.
 */
package unnamed;

/** The shared dispatchers. */
public final class DispatcherRegistry {

    public static final DefaultDispatcher defaultDispatcher = new DefaultDispatcher();

    private DispatcherRegistry() {
    }
}
