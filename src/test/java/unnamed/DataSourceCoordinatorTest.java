/*
 * Checks that a coordinator wired to a data source through CoordinatorConfig and SourceHolder
 * exposes the source's flow values, in order, as its uiState.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** The coordinator loads its data source's values into its UI state. */
public class DataSourceCoordinatorTest {
    @Test
    public void uiStateCarriesTheDataSourceValues() throws Exception {
        DataSource source = () -> FlowKt.flowOf(new Object[] {"first", "second"});
        DataSourceCoordinator coordinator = new DataSourceCoordinator(new CoordinatorConfig(new SourceHolder(source)));
        // toList collects until the flow completes, so the two-element flow has to end.
        // runBlocking waits for it on the test thread.
        Object values = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(coordinator.uiState, new ArrayList<>(), cont));
        assertEquals(Arrays.asList("first", "second"), values);
    }
}
