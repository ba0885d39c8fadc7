// Stand-in for the rendering SDK's startable element (minified name).
package io.bidmachine.rendering.internal;

public interface q {
    void start(String callback);
}
