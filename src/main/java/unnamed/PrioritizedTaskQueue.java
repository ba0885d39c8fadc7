/*
 * Runs queued items with a concurrency limit and keeps the best result. An item's index in the
 * first list is its priority, and a lower index wins. Callers get work from takeNext, which
 * honours the cap, exclusive items and per-key exclusion. They then report back through
 * onItemReady or onItemFinished. Each report checks whether any pending or running item could
 * still beat the best result so far. When none can, notifyResult stops the stats clock and
 * completes the shared future with that result, or with an error if there is none.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PrioritizedTaskQueue {
    /**
     * Maps each item to its index in the first list; a lookup that misses ranks as
     * Integer.MAX_VALUE, behind every listed item.
     */
    public final HashMap priorityMap;
    public final ArrayList pendingItems;
    public final ArrayList runningItems;
    /**
     * Keys of taken items; onItemFinished removes a key, onItemReady does not.
     */
    public final HashSet activeKeys;
    public QueuedResult listener;
    public QueueItem currentItem;
    /**
     * Priority of the best result held so far; it stays Integer.MAX_VALUE while none is held, so
     * every listed item outranks it.
     */
    public int currentPriority;
    public final ResultFuture resultFuture;
    public final String tag;
    public final QueueStatsTracker stats;
    public final int maxConcurrent;
    public boolean exclusiveRunning;

    public PrioritizedTaskQueue(QueueSpec payload, QueueStatsTracker stats, ResultFuture future) {
        super();
        this.priorityMap = new HashMap();
        this.pendingItems = new ArrayList();
        this.runningItems = new ArrayList();
        this.activeKeys = new HashSet();
        this.currentPriority = Integer.MAX_VALUE;
        this.exclusiveRunning = false;
        this.maxConcurrent = ((QueueSettings) payload.content.settings).maxConcurrent;
        this.stats = stats;
        this.resultFuture = future;
        this.tag = QueueHelper.tagOf(payload);

        List items = (List) payload.content.items;
        // If an equal item appears twice in the list, the later index overwrites the earlier one.
        for (int i = 0; i < items.size(); i++) {
            this.priorityMap.put((QueueItem) items.get(i), i);
        }

        this.pendingItems.addAll(items);
    }

    /**
     * Takes the first pending item whose key is not active, and marks its key active unless the
     * key is empty. It moves the item to the running list. It returns null when hasCapacity fails
     * or every pending item's key is active.
     */
    public final synchronized QueueItem takeNext() {
        if (this.hasCapacity()) {
            int index = 0;
            QueueItem item;

            while (true) {
                if (index >= this.pendingItems.size()) {
                    return null;
                }

                item = (QueueItem) this.pendingItems.get(index);

                if (!this.activeKeys.contains(item.key)) {
                    break;
                }
                index++;
            }

            if (item.exclusive) {
                this.exclusiveRunning = true;
            }

            String key = item.key;

            // Empty or null keys are never recorded, so items without a key never block each
            // other.
            if (!TextUtils.isEmpty(key)) {
                this.activeKeys.add(key);
            }

            this.runningItems.add(item);
            return (QueueItem) this.pendingItems.remove(index);
        } else {
            return null;
        }
    }

    public final void onItemReady(QueuedResult result, QueueItem item) {
        synchronized (this) {
            this.exclusiveRunning = false;
            this.runningItems.remove(item);

            synchronized (this) {
                // Once the future is done, a late result is released instead of kept.
                if (this.resultFuture.isDone()) {
                    result.release();
                    return;
                }
            }

            Integer priorityVal = (Integer) this.priorityMap.get(item);
            int priority = priorityVal != null ? priorityVal : Integer.MAX_VALUE;
            // Example: with a result at priority 1 held, a ready item at priority 2 is recorded as
            // dropped. An equal or lower number replaces the held result, and the old item is
            // recorded as dropped.
            if (priority > this.currentPriority) {
                this.stats.recordDropped(item);
                return;
            }

            if (this.listener != null) {
                this.stats.recordDropped(this.currentItem);
            }

            this.currentPriority = priority;
            this.listener = result;
            this.currentItem = item;
            boolean hasHigherPriority = false;

            // Delivery waits while any pending item (even one whose key is active) or any running
            // item has a lower number than the new best. Example with list A, B, C: C is ready
            // first while A runs, so C is held. When A is ready, C is dropped; with nothing lower
            // left, A is delivered.
            if (!this.hasRunnableItem(true)) {
                synchronized (this) {
                    var iterator = this.runningItems.iterator();

                    while (iterator.hasNext()) {
                        QueueItem runningItem = (QueueItem) iterator.next();
                        Integer runningPriorityObj = (Integer) this.priorityMap.get(runningItem);
                        int runningPriority = runningPriorityObj != null ? runningPriorityObj : Integer.MAX_VALUE;
                        if (runningPriority < this.currentPriority) {
                            hasHigherPriority = true;
                            break;
                        }
                    }
                }
            } else {
                hasHigherPriority = true;
            }

            if (!hasHigherPriority) {
                this.notifyResult();
            }

        }
    }

    /**
     * Marks an item as done and frees its key. Unless something ranked higher is still pending or
     * running, it then completes the future with the held result, or fails it if none is held.
     */
    public final void onItemFinished(QueueItem item) {
        synchronized (this) {
            this.exclusiveRunning = false;
            this.runningItems.remove(item);
            this.activeKeys.remove(item.key);

            synchronized (this) {
                if (this.resultFuture.isDone()) {
                    return;
                }
            }

            boolean hasHigherPriority = false;

            if (!this.hasRunnableItem(true)) {
                synchronized (this) {
                    var iterator = this.runningItems.iterator();

                    while (iterator.hasNext()) {
                        QueueItem runningItem = (QueueItem) iterator.next();
                        Integer runningPriorityObj = (Integer) this.priorityMap.get(runningItem);
                        int runningPriority = runningPriorityObj != null ? runningPriorityObj : Integer.MAX_VALUE;
                        if (runningPriority < this.currentPriority) {
                            hasHigherPriority = true;
                            break;
                        }
                    }
                }
            } else {
                hasHigherPriority = true;
            }

            if (!hasHigherPriority) {
                this.notifyResult();
            }

        }
    }

    /**
     * Takes are allowed only when all of these hold: no exclusive item runs, and an exclusive item
     * at the head of pending waits for an empty running list. The future must not be done, and the
     * running count must be under maxConcurrent. Some pending item with a free key must still be
     * able to beat the held result.
     */
    public final boolean hasCapacity() {
        synchronized (this) {
            if (this.exclusiveRunning) {
                return false;
            } else {
                if (!this.pendingItems.isEmpty()) {
                    QueueItem firstPending = (QueueItem) this.pendingItems.get(0);
                    if (firstPending.exclusive && !this.runningItems.isEmpty()) {
                        return false;
                    }
                }

                synchronized (this) {
                    if (this.resultFuture.isDone()) {
                        return false;
                    }
                }

                if (this.runningItems.size() >= this.maxConcurrent) {
                    return false;
                } else {
                    return this.hasRunnableItem(false);
                }
            }
        }
    }

    /**
     * Scans pending items in list order and skips those with active keys unless ignoreActiveKeys
     * is set. The first item it considers whose priority differs from currentPriority decides the
     * answer: true if lower, false if higher. Example: currentPriority 2 with pending 3, 4 gives
     * false; pending 1 gives true.
     */
    public final synchronized boolean hasRunnableItem(boolean ignoreActiveKeys) {
        var iterator = this.pendingItems.iterator();

        while (iterator.hasNext()) {
            QueueItem item = (QueueItem) iterator.next();
            Integer priorityObj = (Integer) this.priorityMap.get(item);
            int priority = priorityObj != null ? priorityObj : Integer.MAX_VALUE;
            if (ignoreActiveKeys || !this.activeKeys.contains(item.key)) {
                if (priority < this.currentPriority) {
                    return true;
                }

                if (priority > this.currentPriority) {
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Records the elapsed time, reports the held item to the observer as removed and marks the
     * stats finished before it completes the future.
     */
    public final void notifyResult() {
        synchronized (this) {

            QueueStatsTracker statsTracker = this.stats;
            QueueItem lastStarted = this.currentItem;

            synchronized (statsTracker) {
                statsTracker.elapsedMillis = statsTracker.clock.elapsedRealtime() - statsTracker.startMillis;

                if (lastStarted != null) {
                    statsTracker.observer.onRemoved(lastStarted);
                }

                statsTracker.finished = true;
            }

            QueuedResult listener = this.listener;
            if (listener != null) {
                ResultFuture result = this.resultFuture;
                result.deliver(listener);
            } else {
                ResultFuture result = this.resultFuture;
                String tag = this.tag;
                // No result was ever accepted, so the future fails with an error that carries the
                // queue's tag.
                result.fail(new QueueError(3, tag));
            }
        }
    }
}
