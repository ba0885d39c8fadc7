// Stand-in for the BidMachine rendering ad controller: its log tag and the ad forms still loading,
// the listener that hears the ad's actions, the state controller whose scope shows and hides
// targets, the targets shown now, and the results of the links it opened.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.DispatcherProvider;
import io.bidmachine.util.ComponentInfo;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class AdController {
    public final String tag;
    public final Set<Object> loadingAdForms = new CopyOnWriteArraySet<>();
    public Listener listener;
    public final StateController stateController = new StateController();
    public final Set<String> shownTargets = new CopyOnWriteArraySet<>();
    public final List<Object> openResults = new CopyOnWriteArrayList<>();

    public AdController(String tag) {
        this.tag = tag;
    }

    public void showTarget(String target) {
        shownTargets.add(target);
    }

    public void hideTarget(String target) {
        shownTargets.remove(target);
    }

    public interface Listener {
        void onOpenUrl();

        void onValueChanged(Object value);

        void onClose();

        void onComplete();

        void onComponentResolved(ComponentInfo component);
    }

    public static final class StateController {
        public final DispatcherProvider dispatchers = new DispatcherProvider();
        private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

        public CoroutineScope scope() {
            return scope;
        }
    }
}
