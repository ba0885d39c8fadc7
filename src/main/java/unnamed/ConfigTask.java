/*
 * A Runnable that installs a configuration on its host when run, by assigning it to the host's
 * config field and so replacing whatever configuration the host held before.
 */
package unnamed;

/** Installs a configuration on its host when run. */
public final class ConfigTask implements Runnable {
    public final BridgeConfig config;
    public final DispatchHost host;
    public final Object continuation;
    public final int kind;

    public ConfigTask(BridgeConfig config, DispatchHost host, Object continuation, int kind) {
        this.config = config;
        this.host = host;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.config = config;
    }
}
