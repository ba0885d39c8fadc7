// Stand-in for the BidMachine rendering lazy initialiser of the shared coroutine contexts: kind 6
// the default dispatcher, kind 5 the IO dispatcher, other kinds the main dispatcher.
package io.bidmachine.rendering.internal;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

public final class LazyScopeInit implements Function0 {
    public final Object owner;
    public final int kind;

    public LazyScopeInit(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return Dispatchers.getDefault();
            case 5:
                return Dispatchers.getIO();
            default:
                return Dispatchers.getMain();
        }
    }
}
