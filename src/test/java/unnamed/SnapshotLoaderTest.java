/*
 * Checks that a snapshot loader fetches on the executor it was given. The executor here only
 * queues runnables, so the snapshot stays empty until the test runs the queued task by hand. That
 * task then stores the fetched data together with the extras.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A snapshot is taken on the loader's executor, not on the caller's thread. */
public class SnapshotLoaderTest {

    @Test
    public void refreshFetchesOnTheExecutor() {
        List<Runnable> queued = new ArrayList<>();
        SnapshotLoader loader = new SnapshotLoader(() -> "data", "options", "extras", queued::add);
        loader.refresh();
        assertNull(loader.snapshot.get());
        queued.get(0).run();
        assertEquals("data", loader.snapshot.get().data);
        assertEquals("extras", loader.snapshot.get().extras);
    }
}
