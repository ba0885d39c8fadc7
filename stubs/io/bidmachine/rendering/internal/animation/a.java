// Stand-in for the rendering SDK's view animations (minified name): the running animation of each
// view id (d), and whether this animation runs (e).
package io.bidmachine.rendering.internal.animation;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    public final ConcurrentHashMap<Integer, a> d = new ConcurrentHashMap<>();
    public final AtomicBoolean e = new AtomicBoolean();
}
