// Stand-in for the Moloco ad SDK: the result of its initialization.
package com.moloco.sdk.publisher;

public class MolocoInitStatus {
    public final boolean initialized;

    public MolocoInitStatus(boolean initialized) {
        this.initialized = initialized;
    }
}
