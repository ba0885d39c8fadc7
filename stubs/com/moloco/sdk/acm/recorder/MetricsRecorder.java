// Stand-in for the Moloco ad SDK: the recorder of its metrics client.
package com.moloco.sdk.acm.recorder;

public final class MetricsRecorder {
}
