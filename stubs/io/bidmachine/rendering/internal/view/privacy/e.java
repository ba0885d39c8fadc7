// Stand-in for the ad SDK's privacy sheet: what its close button runs.
package io.bidmachine.rendering.internal.view.privacy;

import kotlin.jvm.functions.Function0;

public final class e {
    public final Function0<?> onCloseClickListener;

    public e(Function0<?> onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }
}
