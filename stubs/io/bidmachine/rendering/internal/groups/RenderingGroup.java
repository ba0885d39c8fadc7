// Stand-in for the ad SDK's rendering group (io.bidmachine.rendering.internal.groups).
package io.bidmachine.rendering.internal.groups;

public final class RenderingGroup {
    public final String name;

    public RenderingGroup(String name) {
        this.name = name;
    }
}
