// Stand-in for the BidMachine rendering ad controller: its log tag and the ad forms still loading.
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
