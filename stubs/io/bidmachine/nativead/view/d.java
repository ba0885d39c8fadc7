// Stand-in for the ad SDK's native ad view.
package io.bidmachine.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

public class d extends FrameLayout {
    public d(Context context) {
        super(context);
    }
}
