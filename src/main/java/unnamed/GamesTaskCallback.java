/*
 * Completes a Tasks TaskCompletionSource from Games service callbacks. resultType is fixed at
 * construction and picks the one callback method allowed to act; every other handler sees a
 * non-matching resultType and returns without touching the task. The active handler reads a status
 * code and passes failing codes to GamesStatusUtils.zzb, closing any DataHolder; otherwise it sets
 * a result. Several handlers also accept status code 3 and report it as stale through
 * AnnotatedData. On success, a DataHolder is either wrapped in a buffer that stays open inside the
 * result, or read for its first row and closed here.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.stats.PlayerStatsEntity;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class GamesTaskCallback extends GamesCallbackStub {
    /**
     * Selects the one handler that responds. For example, 0 enables handleAnnotatedDataHolder, 7
     * enables handleSnapshotMetadata and 11 enables handleScopes.
     */
    public final int resultType;
    /**
     * Only the handler whose case matches resultType sets a result or exception on this source.
     */
    public final TaskCompletionSource taskCompletionSource;

    public GamesTaskCallback(TaskCompletionSource taskCompletionSource, int resultType) {
        super();
        this.resultType = resultType;
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * Active for resultType 0. Code 0 or 3 yields AnnotatedData over an EntityBuffer, and the
     * holder is not closed here but stays with the result. For example, code 3 gives data flagged
     * stale, while code 7 goes to GamesStatusUtils.zzb and the holder is closed.
     */
    @Override
    public final void handleAnnotatedDataHolder(DataHolder dataHolder) {
        boolean isStale;
        switch (this.resultType) {
            case 0:
                int statusCode = dataHolder.getStatusCode();
                if (statusCode == 3) {
                    isStale = true;
                } else {
                    isStale = false;
                }
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    // Closed on the failure path because no result object takes ownership of the
                    // holder.
                    dataHolder.close();
                    return;
                } else {
                    taskCompletionSource.setResult(new AnnotatedData(new EntityBuffer(dataHolder, 2), isStale));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Handles an int status with no payload. For resultType 4 the code becomes a Boolean: 3003
     * gives true, 0 gives false, and any other code goes to GamesStatusUtils.zzb. For resultType 5
     * those same two codes both complete the task with null.
     */
    @Override
    public final void handleBoolOrNull(int i) {
        switch (this.resultType) {
            case 4:
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (i != 0 && i != 3003) {
                    GamesStatusUtils.zzb(taskCompletionSource, i);
                    return;
                } else {
                    taskCompletionSource.setResult(Boolean.valueOf(i == 3003));
                    return;
                }
            case 5:
                TaskCompletionSource taskCompletionSource2 = this.taskCompletionSource;
                if (i != 0 && i != 3003) {
                    GamesStatusUtils.zzb(taskCompletionSource2, i);
                    return;
                } else {
                    taskCompletionSource2.setResult(null);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Active for resultType 3 and accepts codes 0 and 5. LoadedData is built from the holder, and
     * the finally block closes the holder right after, so LoadedData must take what it needs in
     * its constructor. The holder is closed even if setResult throws.
     */
    @Override
    public final void handleHolder(DataHolder dataHolder) {
        switch (this.resultType) {
            case 3:
                int statusCode = dataHolder.getStatusCode();
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0 && statusCode != 5) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                }
                try {
                    taskCompletionSource.setResult(new LoadedData(dataHolder));
                } finally {
                    dataHolder.close();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Active for resultType 8. Only status 0 sets the string; any other code, including 3, goes to
     * GamesStatusUtils.zzb.
     */
    @Override
    public final void handleStringResult(int i, String str) {
        switch (this.resultType) {
            case 8:
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (i == 0) {
                    taskCompletionSource.setResult(str);
                    return;
                } else {
                    GamesStatusUtils.zzb(taskCompletionSource, i);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Active for resultType 10. Unlike the int-coded handlers, success is decided by
     * Status.isSuccess, and a failure is set as an exception built by ApiExceptionUtil.fromStatus.
     */
    @Override
    public final void handleStatusString(Status status, String str) {
        switch (this.resultType) {
            case 10:
                if (status.isSuccess()) {
                    this.taskCompletionSource.setResult(str);
                    return;
                } else {
                    this.taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Active for resultType 11. Turns scope names into ScopeType values through ScopeType.BY_NAME
     * and completes with a ScopesResult holding str and the resulting set. A null list or a null
     * name throws NullPointerException from requireNonNull, while unknown names are logged and
     * dropped without failing the task.
     */
    @Override
    public final void handleScopes(Status status, String str, ArrayList arrayList) {
        switch (this.resultType) {
            case 11:
                if (status.isSuccess()) {
                    ReadOnlyMap scopeMap = ScopeType.BY_NAME;
                    Objects.requireNonNull(arrayList, "Input values list cannot be null");
                    DefaultSet scopesWrapper = CompactSet.DEFAULT;
                    // Growable backing array that starts with 4 slots and grows only when
                    // CapacityUtil.expandedCapacity returns more than the current length.
                    Object[] scopes = new Object[4];
                    Iterator it = arrayList.iterator();
                    // Count of recognised scopes so far, which is also the next free slot. For
                    // example, with three names where the middle one is not in BY_NAME, i ends at
                    // 2 and only scopes[0] and scopes[1] are filled.
                    int i = 0;
                    while (it.hasNext()) {
                        String scopeName = (String) it.next();
                        Objects.requireNonNull(scopeName, "Input list of scope strings must not be null");
                        ScopeType scope = (ScopeType) ScopeType.BY_NAME.get(scopeName);
                        if (scope != null) {
                            int length = scopes.length;
                            int newCount = i + 1;
                            // Checked before the store at index i, so scopes[i] always falls
                            // inside the array.
                            int capacity = CapacityUtil.expandedCapacity(length, newCount);
                            if (capacity > length) {
                                scopes = Arrays.copyOf(scopes, capacity);
                            }
                            scopes[i] = scope;
                            i = newCount;
                        } else {
                            GamesLogger.log("Invalid scope: ".concat(String.valueOf(scopeName)));
                            continue;
                        }
                    }
                    // Only the first i slots are passed on; trailing unused slots stay null.
                    ImmutableScopeSet set = CompactSet.construct(i, scopes);
                    this.taskCompletionSource.setResult(new ScopesResult(str, set));
                    return;
                }
                this.taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
                return;
            default:
                return;
        }
    }

    /**
     * Active for resultType 7. Only code 0 succeeds, and there is no stale case. The first row is
     * copied into a SnapshotMetadataEntity inside try-with-resources, so the copy exists before
     * the buffer closes. An empty buffer completes the task with null.
     */
    @Override
    public final void handleSnapshotMetadata(DataHolder dataHolder) {
        SnapshotMetadataEntity snapshotMetadataEntity;
        switch (this.resultType) {
            case 7:
                int statusCode = dataHolder.getStatusCode();
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                } else {
                    try (EntityBuffer buffer = new EntityBuffer(dataHolder, 2)) {
                        if (buffer.getCount() <= 0) {
                            snapshotMetadataEntity = null;
                        } else {
                            snapshotMetadataEntity = new SnapshotMetadataEntity(buffer.getSnapshotMetadata(0));
                        }
                    }
                    taskCompletionSource.setResult(snapshotMetadataEntity);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Active for resultType 1, with codes 0 and 3 succeeding. Only the first row is copied into a
     * PlayerStatsEntity before the buffer closes. Zero rows give AnnotatedData with null data,
     * which is still flagged stale when the code is 3.
     */
    @Override
    public final void handlePlayerStats(DataHolder dataHolder) {
        PlayerStatsEntity playerStatsEntity;
        boolean isStale;
        switch (this.resultType) {
            case 1:
                int statusCode = dataHolder.getStatusCode();
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0 && statusCode != 3) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                } else {
                    try (EntityBuffer buffer = new EntityBuffer(dataHolder, 1)) {
                        if (buffer.getCount() <= 0) {
                            playerStatsEntity = null;
                        } else {
                            playerStatsEntity = new PlayerStatsEntity(buffer.getPlayerStats(0));
                        }
                    }
                    if (statusCode == 3) {
                        isStale = true;
                    } else {
                        isStale = false;
                    }
                    taskCompletionSource.setResult(new AnnotatedData(playerStatsEntity, isStale));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Active for resultType 6. AchievementBuffer wraps the holder without closing it, so the open
     * holder travels inside the task result.
     */
    @Override
    public final void handleAchievements(DataHolder dataHolder) {
        boolean isStale;
        switch (this.resultType) {
            case 6:
                int statusCode = dataHolder.getStatusCode();
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0 && statusCode != 3) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                } else {
                    AchievementBuffer achievementBuffer = new AchievementBuffer(dataHolder);
                    if (statusCode == 3) {
                        isStale = true;
                    } else {
                        isStale = false;
                    }
                    taskCompletionSource.setResult(new AnnotatedData(achievementBuffer, isStale));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Active for resultType 9. Follows the same status handling as handleAnnotatedDataHolder, but
     * builds the EntityBuffer with 0 as its second argument instead of 2.
     */
    @Override
    public final void handleAnnotatedEntities(DataHolder dataHolder) {
        boolean isStale;
        switch (this.resultType) {
            case 9:
                int statusCode = dataHolder.getStatusCode();
                if (statusCode == 3) {
                    isStale = true;
                } else {
                    isStale = false;
                }
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                } else {
                    taskCompletionSource.setResult(new AnnotatedData(new EntityBuffer(dataHolder, 0), isStale));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Active for resultType 2. The first row of the PlayerBuffer is copied into a PlayerEntity,
     * and the finally block releases the buffer even if the copy throws. No rows gives null player
     * data.
     */
    @Override
    public final void handlePlayerBuffer(DataHolder dataHolder) {
        PlayerEntity playerEntity;
        boolean isStale;
        switch (this.resultType) {
            case 2:
                int statusCode = dataHolder.getStatusCode();
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0 && statusCode != 3) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                } else {
                    PlayerBuffer playerBuffer = new PlayerBuffer(dataHolder);
                    try {
                        if (playerBuffer.getCount() <= 0) {
                            playerEntity = null;
                        } else {
                            playerEntity = new PlayerEntity(playerBuffer.get(0));
                        }
                    } finally {
                        playerBuffer.release();
                    }
                    if (statusCode == 3) {
                        isStale = true;
                    } else {
                        isStale = false;
                    }
                    taskCompletionSource.setResult(new AnnotatedData(playerEntity, isStale));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Serves two resultTypes, both accepting codes 0 and 3, with 3 marking the data stale. For 12,
     * the first record is frozen before the RecordBuffer closes, or null is used if the buffer is
     * empty. For 13, the whole RecordBuffer is returned still open inside AnnotatedData.
     */
    @Override
    public final void handleGameData(DataHolder dataHolder) {
        switch (this.resultType) {
            case 12: {
                Record record;
                boolean isStale;
                int statusCode = dataHolder.getStatusCode();
                if (statusCode == 3) {
                    isStale = true;
                } else {
                    isStale = false;
                }
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (statusCode != 0 && !isStale) {
                    GamesStatusUtils.zzb(taskCompletionSource, statusCode);
                    dataHolder.close();
                    return;
                }
                try (RecordBuffer recordBuffer = new RecordBuffer(dataHolder)) {
                    if (recordBuffer.getCount() > 0) {
                        // freeze is called inside the try block, before the buffer is closed at
                        // its end.
                        record = (Record) ((Record) recordBuffer.get(0)).freeze();
                    } else {
                        record = null;
                    }
                }
                taskCompletionSource.setResult(new AnnotatedData(record, isStale));
                return;
            }
            case 13: {
                boolean isStale;
                // Reads the status code at each use rather than holding it in a local as case 12
                // does.
                if (dataHolder.getStatusCode() == 3) {
                    isStale = true;
                } else {
                    isStale = false;
                }
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                if (dataHolder.getStatusCode() != 0 && !isStale) {
                    GamesStatusUtils.zzb(taskCompletionSource, dataHolder.getStatusCode());
                    dataHolder.close();
                    return;
                } else {
                    taskCompletionSource.setResult(new AnnotatedData(new RecordBuffer(dataHolder), isStale));
                    return;
                }
            }
            default:
                return;
        }
    }
}
