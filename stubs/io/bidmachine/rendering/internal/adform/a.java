// Stand-in for the rendering SDK's ad element (minified name): takes a simulated click.
package io.bidmachine.rendering.internal.adform;

public interface a {
    void simulateClick(io.bidmachine.iab.utils.j params);
}
