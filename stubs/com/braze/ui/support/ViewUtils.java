// Stand-in for the Braze SDK's view helpers: the log line for a view taken out of its parent.
package com.braze.ui.support;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static String f(View view, ViewGroup parent) {
        return "Removed view " + view.getId() + " from parent " + parent.getId();
    }
}
