// Stand-in for the Usercentrics consent UI's image view: an ImageView with its running image load (d).
package com.usercentrics.sdk.ui.components;

import android.content.Context;
import android.widget.ImageView;

import kotlinx.coroutines.Job;

public class UCImageView extends ImageView {
    public Job d;

    public UCImageView(Context context) {
        super(context);
    }
}
