package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buffered Play Games event increments flushed to the games service over its binder. */
@RunWith(RobolectricTestRunner.class)
public class GamesEventBufferTest {

    @Test
    public void flushSendsEachPendingIncrementOnceWhileConnected() {
        List<String> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(GamesServiceProxy.DESCRIPTOR);
                received.add(code + ":" + data.readString() + "+" + data.readInt());
                reply.writeNoException();
                return true;
            }
        };
        GamesClient client = new GamesClient(RuntimeEnvironment.getApplication());
        GamesEventBuffer buffer = new GamesEventBuffer(client);
        buffer.pendingIncrements.put("ev1", new AtomicInteger(5));
        // Disconnected: the increment is logged and lost.
        buffer.flushPending();
        assertTrue(received.isEmpty());
        assertTrue(buffer.pendingIncrements.isEmpty());

        client.onServiceConnected(service);
        buffer.pendingIncrements.put("ev1", new AtomicInteger(5));
        buffer.pendingIncrements.put("ev2", new AtomicInteger(1));
        buffer.flushPending();
        received.sort(null);
        assertEquals(List.of("12017:ev1+5", "12017:ev2+1"), received);
        assertTrue(buffer.pendingIncrements.isEmpty());
    }
}
