/*
 * Emulates compare-and-swap on the value, listeners and waiters fields of a FutureState by locking
 * the future itself. The three cas methods are therefore atomic with respect to each other and to
 * any other code synchronized on the same future. Each compares by reference, not equals, and
 * returns false without writing on a mismatch. putNext and putThread are plain unlocked writes to
 * a WaiterNode.
 */
package unnamed;

public final class AtomicFieldUpdaterImpl extends AtomicOps {
    public AtomicFieldUpdaterImpl() {
    }

    public final boolean casValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    public final boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    public final void putNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    public final void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }
}
