// Stand-in for the ad SDK's merged helper kept under this minified name: converts a value that is
// already a number or a text into that type, else gives null.
package io.bidmachine.media3.exoplayer.dash;

public final class h {
    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }

    public Float J(Object value) {
        return value instanceof Float || value instanceof Double ? ((Number) value).floatValue() : null;
    }

    public Integer K(Object value) {
        return value instanceof Integer || value instanceof Long ? ((Number) value).intValue() : null;
    }

    public String L(Object value) {
        return value instanceof String ? (String) value : null;
    }
}
