// Stand-in for the ad SDK's rendering group registry (io.bidmachine.rendering.internal.groups): the
// names of the groups now active.
package io.bidmachine.rendering.internal.groups;

import java.util.LinkedHashSet;
import java.util.Set;

public final class GroupRegistry {
    public final Set<String> activeGroups = new LinkedHashSet<>();
}
