// Stand-in for the Vungle SDK's ad presenter (an ad service, not rebuilt): the three presenter
// actions that the SDK posts to the UI thread; each one is kept in order for a run to read.
package com.vungle.ads.internal.presenter;

import java.util.ArrayList;
import java.util.List;

public class r {
    public final List<String> actions = new ArrayList<>();

    public static void c(r presenter) {
        presenter.actions.add("c");
    }

    public static void d(r presenter) {
        presenter.actions.add("d");
    }

    public static void e(r presenter) {
        presenter.actions.add("e");
    }
}
