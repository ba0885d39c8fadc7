// Stand-in for the Moloco ad SDK's ad view controller: records the layout it is attached to.
package com.moloco.sdk.internal;

import android.widget.FrameLayout;

public class c {
    public FrameLayout attachedTo;

    public static void a(c controller, FrameLayout layout) {
        controller.attachedTo = layout;
    }
}
