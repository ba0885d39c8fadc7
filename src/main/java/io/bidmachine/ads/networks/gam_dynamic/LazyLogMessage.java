/*
 * Defers building a log string until get is called, so the text is produced only when the logger
 * asks for it.
 */
package io.bidmachine.ads.networks.gam_dynamic;

import io.bidmachine.utils.lazy.LazyValue;

// Builds waterfall log messages on demand, selected by type
public final class LazyLogMessage implements LazyValue {
    public final int type;
    public final WaterfallController owner;

    public LazyLogMessage(WaterfallController owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        // Types 0 to 2 pick fixed texts, and any other value, including negatives, falls to the
        // last; for example, type 3 gives "(<format>) onWaterfallRequestSuccess", and a null
        // format prints as "null".
        switch (type) {
            case 0: return "(" + this.owner.format +  ") Fail to start loading waterfall";
            case 1: return "(" + this.owner.format + ") Loading completed";
            case 2: return "(" + this.owner.format + ") Request next waterfall";
            default: return "(" + this.owner.format + ") onWaterfallRequestSuccess";
        }
    }
}
