/*
 * A general-purpose holder whose kind, fixed at construction, decides what value holds: a
 * ContentInfo, an ArrayList used by push and pop or by insertHeap and popMin, an ObjectList of
 * tracked entries, a message-info source chain, a stream decoder, a file, a lambda and more. Each
 * method casts value to the one type it needs, so calling it on a holder of another kind throws
 * ClassCastException; callers must pair methods with the matching constructor. Only get and
 * toString branch on kind. Dialog dismissal also resets static DialogSession state.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.inject.Provider;
import com.lorlatro.animalkingdomraid.pras.R;
import com.usercentrics.sdk.ui.components.UCImageView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

public class ObjectHolder implements FontApplier, VoidFunction, ValueListener, AnalyticsEventLogger, InstanceProvider, ContentInfoAccess, WindowInsetsListener, ValueSource, ScopedCall, DismissListener, Releasable, ListenerRegistrar, FileHandle {
	/**
	 * Set by the constructor and never changed; only get and toString read it, singling out kinds
	 * 10 and 7.
	 */
	public final int kind;
	/**
	 * The object the chosen kind works on; stays null for kinds the int constructor does not
	 * handle, such as 0.
	 */
	public Object value;
    /**
     * Fallback message-info source for kind 1 when the reflective lookup fails.
     */
    public static final InfoFactory defaultFactory = new InfoFactory(1);
    /**
     * Second source in the kind-2 composite, after the generated one.
     */
    public static final LiteInfoFactory defaultPool = new LiteInfoFactory(21);

	/**
	 * Kind 5: the storage is assigned first and then checked, so a null argument still throws
	 * NullPointerException and no holder is returned.
	 */
	public ObjectHolder(ConsentStorage storage) {
		this.kind = 5;
		value = storage;
        if (storage == null) {
            throw new NullPointerException();
		}
	}
	
	public ObjectHolder(Object object, int kind) {
		this.kind = kind;
		value = object;
    }
    /**
     * Kind 7: calling getClass on the argument is an explicit null check that throws
     * NullPointerException for null.
     */
    public ObjectHolder(ContentInfo contentInfo) {
        kind = 7;
        contentInfo.getClass();
        value = (ContentInfo) contentInfo;
    }

    /**
     * Kind 20: the function must also be a LambdaBase, or the cast throws ClassCastException.
     */
    public ObjectHolder(Function2 function) {
        kind = 20;
        value = (LambdaBase) function;
    }

	public ObjectHolder(Invocable method, Invocable args) {
        kind = 23;
        value = new TaskPair(7, method, args);
    }

    /**
     * Kind 13: wraps the stream in a UTF-8 StreamDecoder, whose buffer releaseBuffer later hands
     * to the shared pool.
     */
    public ObjectHolder(InputStream bis) {
        kind = 13;
        value = new StreamDecoder(bis, Charsets.UTF_8);
    }

    /**
     * Kind 29: only the file is kept; the owner is not stored.
     */
    public ObjectHolder(StorageOwner owner, File file) {
        kind = 29;
        this.value = file;
    }
	
	/**
	 * Builds the value for kinds that take no argument: 1 and 2 build message-info source chains,
	 * 15 an empty ObjectList with room for 16 entries, and 16 and 21 an empty ArrayList. Any other
	 * kind leaves value null.
	 */
	public ObjectHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                MessageInfoSource infoSource;
                ExtensionTable registry = ExtensionTable.EMPTY;
                // If the descriptor factory class is absent or the reflective call fails for any
                // reason, defaultFactory is used instead.
                try {
                    infoSource = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception unused) {
                    infoSource = defaultFactory;
                }
                CompositeInfoSource composite = new CompositeInfoSource();
                // The generated source is listed first, ahead of the reflective or fallback one.
                composite.sources = new MessageInfoSource[]{InfoFactory.GENERATED, infoSource};
                Charset charset = ProtoCharsets.UTF_8;
                value = composite;
                break;
            }
            case 2: {
                int flag = LiteRuntime.FLAG;
                CompositeLiteInfoSource composite = new CompositeLiteInfoSource(new LiteInfoSource[]{LiteInfoFactories.GENERATED, defaultPool});
                Charset charset = LiteCharsets.UTF_8;
                value = composite;
                break;
            }
            case 15: {
                TrackedEntry[] entries = new TrackedEntry[16];
                ObjectList list = new ObjectList();
                list.items = entries;
                list.size = 0;
                value = list;
                break;
            }
            case 16:
                value = new ArrayList();
                break;
            case 21:
                value = new ArrayList();
                break;
            default:
                break;
        }
    }

    /**
     * Walks the tracked entries: active ones are refreshed in place, and inactive ones are removed
     * from the list and then disposed.
     */
    public void releaseAll() {
        for (int i = 0; i < ((ObjectList) value).size; i++) {
            TrackedEntry entry = (TrackedEntry) ((ObjectList) value).items[i];
            if (entry.state.active) {
                entry.refresh();
            } else {
                ((ObjectList) value).removeAt(i);
                entry.dispose();
                // Stepping i back makes the next pass read the same index again after removeAt.
                i--;
            }
        }
    }

    /**
     * Hands the decoder's backing array to the shared buffer pool, under the pool's lock, when the
     * array length plus the pool's current size stays below PoolLimits.MAX_SIZE; otherwise the
     * array is dropped. The getClass calls are null checks.
     */
    public void releaseBuffer() {
        StreamDecoder decoder = (StreamDecoder) value;
        decoder.getClass();
        byte[] array = decoder.buffer.array();
        BufferPool bufferPool = SharedPools.bufferPool;
        array.getClass();
        bufferPool.getClass();
        synchronized (bufferPool) {
            if (array.length + bufferPool.size < PoolLimits.MAX_SIZE) {
                // The pool's size grows by half the array length, e.g. 4096 for an 8192-byte
                // array, while the whole array is queued at the end.
                bufferPool.size += array.length / 2;
                bufferPool.buffers.addLast(array);
            }
        }
    }

    /**
     * Returns null for a null context; otherwise returns a kind-0 holder that is passed to a
     * DefaultNetworkCallback registered as the default network callback. The holder is returned
     * even without a ConnectivityManager, in which case nothing is registered.
     */
    public static ObjectHolder registerNetworkCallback(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        ObjectHolder ob = new ObjectHolder(0);
        if (connectivityManager != null) {
            try {
                connectivityManager.registerDefaultNetworkCallback(new DefaultNetworkCallback(ob, 2));
            } catch (RuntimeException unused) {
                synchronized (ObjectHolder.class) {
                    ob.value = null;
                }
            }
        }
        return ob;
    }
	
	@Override
    public void applyFont(Typeface typeface) {
        TypefaceTarget target = (TypefaceTarget) value;
        if (target.setTypeface(typeface)) {
            target.recalculate(false);
        }
    }

	@Override
    public Object apply(Object obj) {
        Void ignored = (Void) obj;
        return (androidx.activity.result.ActivityResultRegistry) value;
    }

    @Override
    public void onValueChanged(float f) {
        ProgressHost host = (ProgressHost) value;
        ProgressState state = host.progressState;
        if (state.value == f) {
            return;
        }
        state.value = f;
        state.update(false);
    }

    @Override
    public Object execute(CallScope scope) {
        return ((Function1) value).invoke(scope);
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) value;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public Object get() {
        switch (kind) {
            case 10: {
                Provider provider = (Provider) ((ProviderHolder) value).provider;
                return new LazyProviderValue(provider);
            }
            default: {
                Dependency dependency = (Dependency) ((DependencySource) value).get();
                return new DependencyHandle(dependency);
            }
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) value).getSource();
    }

    /**
     * Adds n to the ArrayList heap and sifts it up while it is larger than its parent, so the
     * largest value sits at index 0. n is skipped when it equals the first or the last element;
     * equal values elsewhere are still added.
     */
    public void insertHeap(int n) {
        List<Integer> newElement = (List) value;
        if (!newElement.isEmpty()) {
            if (newElement.get(0).intValue() == n || newElement.get(newElement.size() - 1).intValue() == n) {
                return;
            }
        }
        List<Integer> newElement2 = newElement;
        int nodeIndex = newElement2.size();
        newElement2.add(Integer.valueOf(n));

        int tempNodeIndexAfterNewElement = n;
        int parentNodeIndex = 0;
        while (nodeIndex > 0) {
            // Because + binds before >>>, this is ((nodeIndex + 1) >>> 1) - 1, the parent of
            // nodeIndex: 1 and 2 map to 0, 3 and 4 to 1.
            parentNodeIndex = (1 + nodeIndex >>> 1) - 1;
            int parentValue = newElement.get(parentNodeIndex).intValue();
            if (tempNodeIndexAfterNewElement <= parentValue) {
                break;
            }
            // The parent moves down instead of swapping, and n is written once at its final slot.
            // E.g. [5, 3] plus 7: 7 starts at index 2 and beats parent 5, 5 moves to index 2, the
            // loop stops at the root, giving [7, 3, 5].
            newElement2.set(nodeIndex, parentValue);
            nodeIndex = parentNodeIndex;
        }
        newElement2.set(nodeIndex, tempNodeIndexAfterNewElement);
    }
    /**
     * Calls update on every tracked entry with no early exit and returns true if any call returned
     * true; an empty list returns false. getClass on key is a null check.
     */
    public boolean processEntries(LinkedHashMap map, EntryKey key, ScopeState state, boolean hasNewNotUsed) {
        key.getClass();
        boolean hasNewOrChanged = false;
        int i = 0;
        int i2 = ((ObjectList) value).size;
        if (i2 > 0) {
            Object[] acquisitionEntries = ((ObjectList) value).items;
            do {
                // update is evaluated before hasNewOrChanged, so later entries are still updated
                // after one reports a change.
                if (((TrackedEntry) acquisitionEntries[i]).update(map, key, state, hasNewNotUsed) || hasNewOrChanged) {
                    hasNewOrChanged = true;
                }
                i++;
            } while (i < i2);
        }
        if (!hasNewOrChanged) {
            return false;
        }
        return true;
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) value;
        WeakHashMap registeredViews = ViewRegistry.VIEWS;
        // Material's app bar keeps the insets only when it fits system windows, draws its status-bar
        // foreground over a top inset and lays out again when they change. Its own handler is
        // called, not the view's dispatch, which would call this listener again. The incoming
        // insets are always returned unchanged.
        try {
            // The method is looked up and made accessible on every call; any reflective failure is
            // rethrown as IllegalStateException.
            Method onWindowInsetChanged = AppBarLayout.class.getDeclaredMethod("onWindowInsetChanged", WindowInsetsCompat.class);
            onWindowInsetChanged.setAccessible(true);
            onWindowInsetChanged.invoke(appBarLayout, windowInsetsCompat);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return windowInsetsCompat;
    }

    /**
     * Removes every tracked entry whose scope reports done.
     */
    public void pruneCompleted(ScopeState state) {
        ObjectList completedAcquisitions = (ObjectList) value;
        // Scanning from the end means a removal only touches indices already visited.
        for (int i = completedAcquisitions.size - 1; -1 < i; i--) {
            ScopeState scope = ((TrackedEntry) completedAcquisitions.items[i]).scope;
            if (scope.isDone()) {
                ((ObjectList) completedAcquisitions).removeAt(i);
            }
        }
    }
    /**
     * Removes and returns the last element, so push and pop use the list as a stack; an empty list
     * throws IndexOutOfBoundsException.
     */
    public Object pop() {
        ArrayList eventList = (ArrayList) value;
        return eventList.remove(eventList.size() - 1);
    }
    public void push(Object obj) {
        ((ArrayList) value).add(obj);
    }

    /**
     * Removes the held lambda from the shared CallbackRegistry while holding its lock.
     */
    public void removeFromRegistry() {
        LambdaBase leakAwareLambda = (LambdaBase) value;
        synchronized (CallbackRegistry.LOCK) {
            CallbackRegistry.ENTRIES.remove(leakAwareLambda);
        }
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        ((AnalyticsConnectorImpl) (AnalyticsConnector) value).logEvent(bundle, "clx", name);
    }

    /**
     * Removes and returns the value at index 0, then keeps removing while the new root equals it,
     * so every copy that rises to the root goes in one call. An empty heap reports "Set is empty"
     * and then throws NullPointerException through throw null.
     */
    public int popMin() {
        List heap = (List) value;
        if (!(heap.size() > 0)) {
            CollectionErrors.report("Set is empty");
            throw null;
        }
        int min = ((Number) heap.get(0)).intValue();
        while (true) {
            if (heap.isEmpty() || ((Number) heap.get(0)).intValue() != min) {
                break;
            }
            // The last element replaces the root and the tail is dropped; with a single element
            // the list just becomes empty.
            heap.set(0, heap.get(heap.size() - 1));
            heap.remove(heap.size() - 1);
            int count = heap.size();
            int half = heap.size() >>> 1;
            int idx = 0;
            // sift the moved element down until both children are smaller
            while (idx < half) {
                int leftChild = ((Number) heap.get(idx)).intValue();
                // left is 2 * idx + 1; the larger child is swapped with the moved value when it is
                // larger. E.g. [7, 3, 5] moves 5 to the root, leaving [5, 3]; 3 is not larger, so
                // sifting stops, the new root 5 differs, and 7 is returned.
                int left = (idx + 1) * 2 - 1;
                int leftVal = ((Number) heap.get(left)).intValue();
                if (left + 1 < count && ((Number) heap.get(left + 1)).intValue() > leftVal) {
                    int right = ((Number) heap.get(left + 1)).intValue();
                    if (right > leftChild) {
                        heap.set(idx, right);
                        heap.set(left + 1, leftChild);
                        idx = left + 1;
                    } else {
                        break;
                    }
                } else if (leftVal > leftChild) {
                    heap.set(idx, leftVal);
                    heap.set(left, leftChild);
                    idx = left;
                } else {
                    break;
                }
            }
        }
        return min;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public File getFile() {
        return (File) this.value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

	/**
	 * Tears down the held dialog controller. The callback gets the result and is cleared; then a
	 * dialog, if any, cancels its logo job, runs its exit transition or dismisses directly, and
	 * restores the status-bar color. The controller and the static DialogSession are reset to idle
	 * even when there is no dialog.
	 */
	public void dismissDialog(DismissResult result) {
        DialogController controller = (DialogController) value;
        DismissCallback callback = (DismissCallback) controller.callback;
        if (callback != null) {
            ((Function1) callback).invoke(result);
        }
        controller.callback = null;
        ConsentDialog it = (ConsentDialog) controller.dialog;
        if (it != null) {
            DialogLayout dialogLayout = it.layout;
            if (dialogLayout != null) {
                FrameLayout frameLayout = dialogLayout.container;
                ChildViewIterator childIterator = (ChildViewIterator) new ChildViewSequence(frameLayout).iterator();
                // The container must hold at least one child; only the first is checked, and a
                // first- or second-layer view has its header logo's pending job cancelled.
                if (!childIterator.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                }

                View entry = (View) childIterator.next();
                if (entry instanceof FirstLayerView) {
                    UCImageView logo = (UCImageView) ((LayerViewGroup) entry).findViewById(R.id.ucFirstLayerHeaderLogo);
                    if (logo != null) {
                        kotlinx.coroutines.Job logoJob = logo.d;
                        if (logoJob != null) {
                            logoJob.cancel(null);
                        }
                    }
                } else if (entry instanceof SecondLayerView) {
                    UCImageView logo2 = (UCImageView) ((LayerViewGroup) entry).findViewById(R.id.ucHeaderLogo);
                    if (logo2 != null) {
                        kotlinx.coroutines.Job logoJob2 = logo2.d;
                        if (logoJob2 != null) {
                            logoJob2.cancel(null);
                        }
                    }
                }
            }
            DialogTransition dialogEffect = it.transition;
            if (dialogEffect != null) {
                MethodReference dismissReference = new MethodReference(0, it, ConsentDialog.class, "dismissDialogEffectively", "dismissDialogEffectively()V", 0, 6);
                // With an enabled transition, dismissDialogEffectively runs through the effect's
                // EXIT phase via the method reference; otherwise it is invoked at once.
                if (dialogEffect.enabled) {
                    dialogEffect.run(TransitionPhase.EXIT, dismissReference);
                } else {
                    dismissReference.invoke();
                }
            } else {
                it.dismissDialogEffectively();
            }
            DialogSettings settings = it.settings;
            ThemeSettings theme;
            Integer statusBarColor;
            if (settings != null && (theme = settings.theme) != null) {
                statusBarColor = theme.statusBarColor;
            } else {
                statusBarColor = null;
            }
            // The original status-bar color is restored only when the theme set one, an original
            // was recorded, and the dialog's context is an Activity with a window.
            if (statusBarColor != null) {
                Context context = it.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null && it.originalStatusBarColor != null) {
                    window.setStatusBarColor(it.originalStatusBarColor.intValue());
                }
            }
        }
        controller.dialog = null;
        controller.callback = null;
        DialogSession.controller = null;
        DialogSession.state = StateHolders.of(SessionStates.IDLE);
        DialogSession.listener = null;
    }
	
	/**
	 * Registers a measurement listener once: a duplicate, compared with equals against the stored
	 * pairs, is logged and ignored. The check and the add share the list's lock.
	 */
	public void addEventListener(MeasurementListener listener) {
		zzfb measurementSdk = (zzfb) value;
        Preconditions.checkNotNull(listener);
        ArrayList arrayList = measurementSdk.d;
        ListenerWrapper wrapper;
        synchronized (arrayList) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (listener.equals(((Pair) arrayList.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new ListenerWrapper(listener);
            arrayList.add(new Pair(listener, wrapper));
        }
        // When g is set, registration is tried on the calling thread. Any of the listed exceptions
        // is logged and falls through to passing a RegisterListenerTask to a, as does a null g.
        if (measurementSdk.g != null) {
            try {
                measurementSdk.g.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurementSdk.a(new RegisterListenerTask(measurementSdk, wrapper, 3));
    }
}
