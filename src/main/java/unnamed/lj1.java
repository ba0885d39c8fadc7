package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument function. */
public interface lj1 extends Function3<Object, Object, Object, Object> {
}
