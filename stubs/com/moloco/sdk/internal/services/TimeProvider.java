// Stand-in for the Moloco ad SDK: its clock.
package com.moloco.sdk.internal.services;

public final class TimeProvider {

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
