package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gms.ads.nonagon.zzb;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RendererModuleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nativeGraphGivesItsRequestPipelineOnce() {
        GraphNode pipeline = (GraphNode) zzb.nativeAd(context, "native-unit", new ListenerHolder());
        assertEquals("ModuleFactory", pipeline.factory);
        assertEquals(11, pipeline.parts.size());

        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            RendererModule graph = new RendererModule(new AppComponent2(context, executor, Collections.emptyList()),
                    new CallbackAdapter(), () -> "params", () -> "native", () -> "viewport", () -> "config",
                    () -> "en", null, null);
            assertSame(graph.requestPipelineProvider.get(), graph.requestPipelineProvider.get());
            GraphNode selector = (GraphNode) graph.timeoutProvider.get();
            assertEquals("TimeoutProvider", selector.factory);
        } finally {
            executor.shutdownNow();
        }
    }
}
