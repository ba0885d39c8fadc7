/*
 * Extends k with a name and requires a TrackerBase, creating its StateObserver through a lazy
 * holder whose factory is a DispatchingFunction02 bound to this instance.
 */
package io.bidmachine.rendering.internal.state;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k;

import io.bidmachine.rendering.internal.TrackerBase;

import unnamed.DispatchingFunction02;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;

public final class LazyStateHolder extends k {

    public final TrackerBase trackerBase;
    public final Object observerLazy;

    public LazyStateHolder(String str, TrackerBase trackerBase) {
        super(str);
        // getClass() is a null check: a null name or trackerBase throws NullPointerException, so
        // no holder is created.
        str.getClass();
        trackerBase.getClass();
        this.trackerBase = trackerBase;
        this.observerLazy = LazyFactory.create(LazyMode.PUBLICATION, new DispatchingFunction02(this, 27));
    }

    public final StateObserver getObserver() {
        // The value is cast to StateObserver, so it relies on the factory producing one.
        return (StateObserver) ((LazyValue) this.observerLazy).getValue();
    }
}
