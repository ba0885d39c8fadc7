// Stand-in for the rendering SDK's ad event types (minified name).
package io.bidmachine.rendering.model;

public enum z {
    ANIMATION_START,
    ANIMATION_END,
    CLICK
}
