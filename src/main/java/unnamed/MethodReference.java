/*
 * invoke dispatches on kind, not on the reflected name: kind 6 calls dismissDialogEffectively on
 * the bound receiver, which must be a ConsentDialog or the cast throws, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound method reference; kind 6 is the consent dialog's dismissDialogEffectively. */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                ((ConsentDialog) getBoundReceiver()).dismissDialogEffectively();
                break;
            default:
                // Any other kind fails with the referenced name, and only when the reference is
                // invoked.
                throw new UnsupportedOperationException(getName());
        }
        return Unit.INSTANCE;
    }
}
