package unnamed;

import kotlin.jvm.functions.Function2;

/** Builds a result in a scope from a value. */
public final class ValueBuilder {
    public final Function2<BuildScope, Object, Object> build;

    public ValueBuilder(Function2<BuildScope, Object, Object> build) {
        this.build = build;
    }
}
