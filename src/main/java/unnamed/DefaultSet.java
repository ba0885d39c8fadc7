package unnamed;

import java.util.Collections;

/** The empty scope set. */
public final class DefaultSet extends ImmutableScopeSet {
    public DefaultSet() {
        super(Collections.emptySet());
    }
}
