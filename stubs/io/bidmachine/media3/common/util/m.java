// Stand-in for BidMachine's repackaged media3 LongArray: a growable array of longs.
package io.bidmachine.media3.common.util;

import java.util.Arrays;

public final class m {
    /** The number of values held. */
    public int a;
    private long[] values;

    public m(int capacity, int unused) {
        this.values = new long[Math.max(capacity, 1)];
    }

    /** Adds a zero. */
    public void d() {
        add(0L);
    }

    /** Adds all values in order. */
    public void e(long[] more) {
        for (long value : more) {
            add(value);
        }
    }

    /** The value at index. */
    public long f(int index) {
        if (index < 0 || index >= a) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + a);
        }
        return values[index];
    }

    private void add(long value) {
        if (a == values.length) {
            values = Arrays.copyOf(values, a * 2);
        }
        values[a++] = value;
    }
}
