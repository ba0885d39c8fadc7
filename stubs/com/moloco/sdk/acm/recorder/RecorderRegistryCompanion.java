// Stand-in for the Moloco ad SDK: the registry of its one metrics recorder.
package com.moloco.sdk.acm.recorder;

public final class RecorderRegistryCompanion {

    private static final MetricsRecorder recorder = new MetricsRecorder();

    public static MetricsRecorder getRecorder() {
        return recorder;
    }
}
