/*
 * A Runnable with two behaviours chosen by its constructor. The list constructor sets mode 0,
 * which pairs views with transition names. The host constructor sets mode 1, which hands a
 * transition to the host owner's dispatcher.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionRunnable implements Runnable {
    /**
     * The four Object fields hold different types in each mode. In mode 1, sourceViews is the
     * TransitionHost, sourceNames the Pair, targetViews the TransitionValues and targetNames the
     * TransitionInfo.
     */
    public final Object targetNames;
    public final Object targetViews;
    public final Object sourceViews;
    public final Object sourceNames;
    public final int count;
    public final int mode;

    public TransitionRunnable(TransitionHost host, Pair linkageKey, TransitionValues transitionValues, TransitionInfo transitionInfo, int count) {
        this.mode = 1;
        this.sourceViews = host;
        this.sourceNames = linkageKey;
        this.targetViews = transitionValues;
        this.targetNames = transitionInfo;
        this.count = count;
    }

    public TransitionRunnable(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
        this.mode = 0;
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object targetNames = this.targetNames;
        Object targetViews = this.targetViews;
        Object sourceViews = this.sourceViews;
        Object sourceNames = this.sourceNames;
        switch (mode) {
            case 0:
                // For each i below count, gives sourceViews[i] the name sourceNames[i] and
                // targetViews[i] the name targetNames[i]. With count 2, four views are renamed.
                // Every list needs at least count entries, or get throws
                // IndexOutOfBoundsException.
                int i = 0;
                while (true) {
                    int count = this.count;
                    if (i < count) {
                        View view = (View) ((ArrayList) sourceViews).get(i);
                        String s = (String) ((ArrayList) sourceNames).get(i);
                        WeakHashMap transitionNameMap = ViewRegistry.VIEWS;
                        ViewCompat.setTransitionName(view, s);
                        ViewCompat.setTransitionName((View) ((ArrayList) targetViews).get(i), (String) ((ArrayList) targetNames).get(i));
                        i++;
                    } else {
                        return;
                    }
                }
            default:
                Pair pair = (Pair) sourceNames;
                // Unboxing pair.first throws NullPointerException if it is null. The int and the
                // TransitionState go to runTransition together with the values, the info and
                // count.
                int linkageValue = (Integer) pair.first;
                TransitionState linkageStateView = (TransitionState) pair.second;
                TransitionDispatcher transitionManager = (TransitionDispatcher) ((TransitionHost) sourceViews).owner.dispatcher;
                transitionManager.runTransition(linkageValue, linkageStateView, (TransitionValues) targetViews, (TransitionInfo) targetNames, this.count);
                return;
        }
    }
}
