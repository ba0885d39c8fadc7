// Stand-in for Jetpack Compose's host view (androidx.compose.ui.platform), which no registry serves for Android here: a plain view.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.View;

public class AndroidComposeView extends View {
    public AndroidComposeView(Context context) {
        super(context);
    }
}
