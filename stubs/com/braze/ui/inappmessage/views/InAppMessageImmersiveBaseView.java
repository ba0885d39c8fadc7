// Stand-in for Braze's immersive in-app message view. The UI is not rebuilt: d takes a closed message
// view out of the parent that holds it.
package com.braze.ui.inappmessage.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public class InAppMessageImmersiveBaseView extends RelativeLayout {
    public InAppMessageImmersiveBaseView(Context context) {
        super(context);
    }

    public static void d(View view, InAppMessageImmersiveBaseView messageView, ViewParent parent) {
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
