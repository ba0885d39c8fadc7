// Stand-in for the Moloco ad SDK's revenue data service: holds the listener its providers report to.
package com.moloco.sdk.internal.ilrd;

public final class p {
    public final IlrdListener a;

    public p(IlrdListener listener) {
        this.a = listener;
    }
}
