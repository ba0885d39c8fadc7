// Stand-in for a merged helper of the BidMachine SDK's bundled media3. As a logger it carries a
// name; kind 12 is the callback of a deeplink's fallback launch, which hands the launch result on
// to the deeplink's own callback on the main thread. As a rendering action handler it holds the
// listener holder (b_3: its c_3 the AdController, its b_3 the Context) and the log tag (c_3), and
// keeps each action that it performs; as an image load callback it holds the caller's function
// (b_3) and the AdProcessor (c_3).
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.AdProcessor;
import io.bidmachine.util.Callback;
import io.bidmachine.util.MainThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class c implements Callback, io.bidmachine.nativead.tasks.k {
    public final int kind;
    /** The logger's name, or the deeplink uri. */
    public final Object b_3;
    /** The callback to hand on to. */
    public final Object c_3;
    public final List<String> performed = new CopyOnWriteArrayList<>();

    public c(String name) {
        this(0, name, null);
    }

    public c(Object first, Object second) {
        this(0, first, second);
    }

    public c(int kind, Object first, Object second) {
        this.kind = kind;
        this.b_3 = first;
        this.c_3 = second;
    }

    @Override
    public void execute(Object result) {
        MainThread.postCallback(result, (Callback) c_3);
    }

    @Override
    public String toString() {
        return String.valueOf(b_3);
    }

    /** Logs that an action lacks what it needs. */
    public static void k(Object eventType, int type, String missing) {
        android.util.Log.e("ActionHandler", eventType + " - action " + type + ": no " + missing);
    }

    /** Logs an action with its arguments. */
    public void r(Object eventType, int type, String format, Object... args) {
        performed.add(eventType + ":" + type + (format == null ? "" : ":" + String.format(format, args)));
    }

    private void perform(Object eventType, int type, Object target) {
        performed.add(eventType + ":" + type + ":" + target);
    }

    public void s(Object eventType, int type, Object value) {
        perform(eventType, type, value);
    }

    public void A(Object eventType, int type) {
        perform(eventType, type, null);
    }

    public void j(Object eventType, int type) {
        perform(eventType, type, null);
    }

    public void w(Object eventType, int type, String target, Object... params) {
        perform(eventType, type, target);
    }

    public void D(Object eventType, int type, String target, Object... params) {
        perform(eventType, type, target);
    }

    public void B(Object eventType, int type, String target, Object... params) {
        perform(eventType, type, target);
    }

    public void o(Object eventType, int type, String target, Object... params) {
        perform(eventType, type, target);
    }

    public void z(Object eventType, int type, String target, Object... params) {
        perform(eventType, type, target);
    }

    public void m(Object eventType, int type, String target, Object value) {
        perform(eventType, type, target);
    }

    public void v(Object eventType, int type, String target, Object value) {
        perform(eventType, type, target);
    }

    public void n(Object eventType, int type, String target, Object value, Object... params) {
        perform(eventType, type, target);
    }

    public void q(Object eventType, int type, String target, Object value) {
        perform(eventType, type, target);
    }

    public void p(Object eventType, int type, Object value) {
        perform(eventType, type, value);
    }

    /** As an image load callback: a task that ended without an image is dropped and the load checked. */
    @Override
    public void r(Object task) {
        try {
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    new unnamed.SuspendBlock(task, null, 19));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** As an image load callback: hands the image on, drops the finished task and checks the load. */
    @SuppressWarnings("unchecked")
    public void e(Object task, Object image) {
        ((Function1<Object, Object>) b_3).invoke(image);
        AdProcessor processor = (AdProcessor) c_3;
        ((List<Object>) processor.state).remove(task);
        processor.checkLoadFinished();
    }
}
