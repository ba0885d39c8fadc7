/*
 * Robolectric tests for two behaviours: how the Usercentrics entry object picks its error handler
 * from a config, a passed reporter and a dependency container, and how SwitchLambda2 kind 6
 * detaches a pooling-container release listener from a Compose view. The core helper builds the
 * entry object with fixed settings, so each case varies only those three inputs. The seen list
 * gathers callback names and stays empty unless a listener fires.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.usercentrics.sdk.Usercentrics;
import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SwitchLambda2's session, error-handler and listener kinds. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLambda2Test {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Receives "released" if the release listener is still attached when the pool releases the
     * view.
     */
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void errorHandlerPrefersTheConfigThenThePassedThenTheContainersReporter() {
        ErrorReporter own = new ErrorReporter() { };
        ErrorReporter passed = new ErrorReporter() { };
        // The container holds the fallback reporter and a scope named "sdk". The fallback case
        // below checks both.
        DependencyContainer container = new DependencyContainer(own, new ReportScope("sdk"));
        DefaultErrorHandler configured = new DefaultErrorHandler(own, null, null);
        // A config that carries a handler wins over the passed reporter and the container.
        assertSame(configured, core(new SdkConfig(configured), passed, container).errorHandler);
        // With no config, the handler is built around the passed reporter.
        assertSame(passed, core(null, passed, container).errorHandler.reporter);
        // The config is present but holds a null handler, and no reporter is passed, so both the
        // reporter and the scope come from the container.
        DefaultErrorHandler fallback = core(new SdkConfig(null), null, container).errorHandler;
        assertSame(own, fallback.reporter);
        assertEquals("sdk", fallback.scope.name);
        // When no source supplies anything, the entry object ends up with a null handler rather
        // than an empty one.
        assertNull(core(null, null, new DependencyContainer(null, null)).errorHandler);
    }

    /**
     * Only config, reporter and container vary between cases. The settings, options and the two
     * null arguments stay the same.
     */
    private Usercentrics core(SdkConfig config, ErrorReporter reporter, DependencyContainer container) {
        return new Usercentrics(context, new ConsentApplication(new SdkSettings(), null, null, new UsercentricsOptions()), null, config, reporter, container);
    }

    @Test
    public void removingTheStrategyListenersLeavesTheViewUntouchedOnRelease() {
        View view = new ComposeView(context);
        View.OnAttachStateChangeListener attach = new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { }
            @Override public void onViewDetachedFromWindow(View v) { }
        };
        // Would record "released" if it were still registered when the release call below runs.
        PoolingContainerListener released = () -> seen.add("released");
        view.addOnAttachStateChangeListener(attach);
        PoolingContainer.addPoolingContainerListener(view, released);
        // Kind 6 receives the view and both listeners. After invoke, the release call should reach
        // neither of them.
        new SwitchLambda2(6, view, attach, released).invoke();
        PoolingContainer.callPoolingContainerOnRelease(view);
        // An empty list shows the release listener was removed from the view.
        assertEquals(List.of(), seen);
    }
}
