package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Builds a configuration under its key and installs it on a host. */
public interface ConfigProvider {
    ConfigKey getKey();

    int getVersion();

    BridgeConfig buildConfig(Function1<? super ConfigBuilder, Unit> builderAction);

    void dispatchTo(Object entry, DispatchHost host);
}
