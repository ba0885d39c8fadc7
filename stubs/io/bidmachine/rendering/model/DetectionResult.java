// Stand-in for the ad SDK's detection result (io.bidmachine.rendering.model).
package io.bidmachine.rendering.model;

public final class DetectionResult {
    public final Boolean broken;
    public final String type;
    public final long durationMs;

    public DetectionResult(Boolean broken, String type, long durationMs) {
        this.broken = broken;
        this.type = type;
        this.durationMs = durationMs;
    }
}
