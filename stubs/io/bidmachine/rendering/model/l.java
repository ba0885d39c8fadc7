// Stand-in for the rendering SDK's image model (minified name): its base64 data (b).
package io.bidmachine.rendering.model;

public final class l {
    public final String b;

    public l(String base64) {
        this.b = base64;
    }
}
