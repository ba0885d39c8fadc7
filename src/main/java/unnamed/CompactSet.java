package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;

/** Makes immutable scope sets; duplicates are kept once, in first-seen order. */
public final class CompactSet {
    public static final DefaultSet DEFAULT = new DefaultSet();

    public static ImmutableScopeSet construct(int count, Object[] elements) {
        if (count == 0) {
            return DEFAULT;
        }
        return new ImmutableScopeSet(new LinkedHashSet(Arrays.asList(elements).subList(0, count)));
    }
}
