package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * A compiled Kotlin lambda of a given arity (Kotlin's Lambda under the name that its subclasses use).
 */
public abstract class LambdaBase<R> extends Lambda<R> {

    protected LambdaBase(int arity) {
        super(arity);
    }
}
