/*
 * Merges event increments and sends them to a games service in batches. increment adds to a
 * per-event counter under a shared lock. If no flush is scheduled, it also posts one to the main
 * looper. That flush makes one service call per event with the summed amount, then clears the map.
 * Each call is a Binder transaction when the client is connected; otherwise it is only logged.
 */
package unnamed;

import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class GamesEventBuffer {
	public final GamesClient client;
	public final Object lock;
	public final EventHandler handler;
	/**
	 * True from posting a flush until that flush runs, so increments in between do not post a
	 * second one.
	 */
	public boolean flushing;
	public final HashMap pendingIncrements;

	public GamesEventBuffer(GamesClient client) {
		super();
		Objects.requireNonNull(client);
		this.client = client;
		Looper mainLooper = client.getContext().getMainLooper();
		this.lock = new Object();
		this.handler = new EventHandler(mainLooper, 2);
		this.pendingIncrements = new HashMap();
	}

	/**
	 * Adds to the event's pending count. The increments made before the main looper's next turn go
	 * out together, one call an event.
	 */
	public final void increment(String eventId, int amount) {
		synchronized (this.lock) {
			// Example: increment("a", 2) then increment("a", 3) before the flush leave one counter
			// of 5, sent as a single call.
			AtomicInteger pending = (AtomicInteger) this.pendingIncrements.get(eventId);
			if (pending == null) {
				this.pendingIncrements.put(eventId, new AtomicInteger(amount));
			} else {
				pending.addAndGet(amount);
			}
			if (!this.flushing) {
				this.flushing = true;
				this.handler.post(() -> {
					synchronized (this.lock) {
						// Cleared inside the lock, so an increment that waits for this flush finds
						// the map empty and posts a new flush.
						this.flushing = false;
						flushPending();
					}
				});
			}
		}
	}

	public final void flushPending() {
		synchronized (this.lock) {
			HashMap map = this.pendingIncrements;
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				String str = (String) entry.getKey();
				incrementEvent(((AtomicInteger) entry.getValue()).get(), str);
			}
			// Clearing after the loop drops every counter, including those whose send was only
			// logged or threw.
			map.clear();
		}
	}

	public final void incrementEvent(int amount, String eventId) {
		try {
			GamesClient gamesClient = this.client;
			if (gamesClient.isConnected()) {
				GamesServiceInterface gamesServiceInterface = (GamesServiceProxy) gamesClient.getService();
				Parcel obtainParcel = gamesServiceInterface.obtainParcel();
				obtainParcel.writeString(eventId);
				obtainParcel.writeInt(amount);
				gamesServiceInterface.transact(12017, obtainParcel);
				return;
			}
			int capacity = String.valueOf(eventId).length() + 30 + String.valueOf(amount).length() + 48;
			String message = new StringBuilder(capacity).append("Unable to increment event ").append(eventId).append(" by ").append(amount)
					.append(" because the games client is no longer connected").toString();
			GamesLog.logger.error(GamesLog.tag("GamesGmsClientImpl"), message);
		} catch (RemoteException remoteException) {
			GamesLog.logger.warning(GamesLog.tag("GamesGmsClientImpl"), "service died", remoteException);
		} catch (SecurityException securityException) {
			GamesLog.logger.error(GamesLog.tag("GamesGmsClientImpl"), "Is player signed out?", securityException);
		}
	}
}
