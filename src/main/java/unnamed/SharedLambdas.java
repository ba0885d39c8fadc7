package unnamed;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** Lambdas that several holders share. */
public final class SharedLambdas {
    /** Makes the empty map that a lazy node map starts as. */
    public static final Function0<Object> defaultInitializer = LinkedHashMap::new;

    private SharedLambdas() {
    }
}
