// Stand-in for the Moloco ad SDK: the holder of its one transport.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import unnamed.LazyFactory;
import unnamed.LazyValue;

public final class PersistentTransportModule {

    public static final LazyValue transport = LazyFactory.create(PersistentTransport::new);
}
