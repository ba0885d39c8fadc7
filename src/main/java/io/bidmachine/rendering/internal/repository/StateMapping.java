/*
 * Builds a table sized to the array returned by ProtoOps.enumValues(2), with slot 0 set to 1 and
 * slot 1 set to 2. Every other slot stays 0.
 */
package io.bidmachine.rendering.internal.repository;

import unnamed.ProtoOps;

public abstract class StateMapping {

    public static final int[] ordinals;

    static {
        int[] mapping = new int[ProtoOps.enumValues(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        ordinals = mapping;
    }
}
