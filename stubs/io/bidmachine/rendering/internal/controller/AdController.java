// Stand-in for the BidMachine rendering ad controller: its log tag and the ad forms still loading,
// the listener that hears the ad's actions, the state controller whose scope shows and hides
// targets, the targets shown now (a target with a view is shown or hidden), and the results of the
// links it opened.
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
    public final java.util.Map<String, android.view.View> targets = new java.util.concurrent.ConcurrentHashMap<>();

    public AdController(String tag) {
        this.tag = tag;
    }

    public void showTarget(String target) {
        shownTargets.add(target);
        toggle(target, 1);
    }

    public void hideTarget(String target) {
        shownTargets.remove(target);
        toggle(target, 0);
    }

    private void toggle(String target, int mode) {
        android.view.View view = targets.get(target);
        if (view != null) {
            io.bidmachine.util.MainThread.post(() -> new io.bidmachine.util.VisibilityToggle(view, mode).perform());
        }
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
