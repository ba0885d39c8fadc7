// Stand-in for an ad SDK holder of a JSON source text (c).
package io.bidmachine.internal;

public final class s0 {
    public final String c;

    public s0(String source) {
        this.c = source;
    }
}
