// Stand-in for the ad SDK's rendering controller (io.bidmachine.rendering.internal.controller): its
// log tag and the ad forms still loading.
package io.bidmachine.rendering.internal.controller;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AdController {
    public final String tag;
    public final Set<Object> loadingAdForms = new CopyOnWriteArraySet<>();

    public AdController(String tag) {
        this.tag = tag;
    }
}
