// Stand-in for the rendering SDK's media model (minified name): its media urls (b).
package io.bidmachine.rendering.model;

import java.util.List;

public final class y0 {
    public final List<String> b;

    public y0(List<String> urls) {
        this.b = urls;
    }
}
