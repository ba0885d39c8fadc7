// Stand-in for the Usercentrics consent UI's text view.
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.widget.TextView;

public class UCTextView extends TextView {
    public UCTextView(Context context) {
        super(context);
    }
}
