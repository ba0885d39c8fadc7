// Stand-in for the ad SDK's rendering event action (io.bidmachine.rendering.model): its type code
// (the action ordinal plus one), target, value and groups.
package io.bidmachine.rendering.model;

import java.util.List;

public final class EventAction {
    public final int type;
    public final String target;
    public final Object value;
    public final List<Object> groups;

    public EventAction(int type, String target, Object value, List<Object> groups) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.groups = groups;
    }
}
