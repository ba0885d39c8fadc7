// Stand-in for the Moloco VAST ad's event sink (minified name): keeps each ad event (e) and holds
// the companion ad's tracking (b: click trackers d, tracker e, D() marks the companion shown).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1;

import java.util.ArrayList;
import java.util.List;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import unnamed.MultiTaskCoroutine;

public final class n {
    public final Companion b;
    public final List<Object> events = new ArrayList<>();

    public n(Companion companion) {
        this.b = companion;
    }

    public void e(Object event) {
        events.add(event);
    }

    /** Maps a companion ad's event to an ad event (the SDK's task 8). */
    public void onCompanionEvent(e event, u holder) throws InterruptedException {
        MultiTaskCoroutine task = new MultiTaskCoroutine(this, holder, null, 8);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(event, cont));
    }

    public static final class Companion {
        public final List<String> d;
        public final n1 e;
        public boolean shown;

        public Companion(List<String> clickTrackers, n1 tracker) {
            this.d = clickTrackers;
            this.e = tracker;
        }

        public void D() {
            shown = true;
        }
    }
}
