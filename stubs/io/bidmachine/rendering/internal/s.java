// Stand-in for the rendering SDK's target object (minified name): takes a resolved click.
package io.bidmachine.rendering.internal;

public interface s {
    void onClickResolved(io.bidmachine.util.f params);
}
