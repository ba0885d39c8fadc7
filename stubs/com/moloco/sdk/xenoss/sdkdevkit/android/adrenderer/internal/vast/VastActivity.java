// Stand-in for the Moloco ad renderer's full-screen VAST player activity.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.app.Activity;

public class VastActivity extends Activity {
}
