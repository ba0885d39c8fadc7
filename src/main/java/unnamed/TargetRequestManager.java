package unnamed;

import android.view.View;

import coil.request.ViewTargetRequestDelegate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The image request that a view target is showing, which the target's cleanup disposes of. As the
 * view's attach listener it disposes of the request when the view leaves its window.
 */
public final class TargetRequestManager implements View.OnAttachStateChangeListener {
    public ViewTargetRequestDelegate currentRequest;

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendBlock(this, null, 9));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
