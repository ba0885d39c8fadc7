/*
 * One Function0 class supplies several lazily computed values, chosen by caseIndex. payload is
 * cast to the type each case expects, so caseIndex and payload must be paired correctly or the
 * cast throws. Cases 0 to 3 and the default build log message text. Cases 4 and 5 create a new
 * coroutine scope that joins a fresh job with an I/O context, and case 6 returns a codec string.
 */
package io.bidmachine.util;

import java.util.ArrayList;

import io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec;
import io.bidmachine.util.cache.CacheEntry;
import io.bidmachine.util.file.StorageInfo;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import unnamed.JobFactory;
import unnamed.LambdaBase;
import unnamed.ScopeFactory;
import unnamed.VisibilityCheck;

public final class MessageSupplier extends LambdaBase implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public MessageSupplier(Object payload, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                io.bidmachine.media3.exoplayer.video.c source = (io.bidmachine.media3.exoplayer.video.c) this.payload;
                // Formats the name, " @" and the hash code in hex, for example "name @1f".
                String name = (String) source.b_3;
                String id2 = Integer.toHexString(source.hashCode());
                id2.getClass();
                return name + " @" + id2;
            }
            case 1: {
                StringBuilder builder = new StringBuilder("Cleanup is skipped due not existing eviction policy (free space ");
                StorageInfo storageInfo = (StorageInfo) this.payload;
                // A null StorageInfo prints "null" where the percentage would go.
                return builder.append(storageInfo != null ? Double.valueOf(storageInfo.freeSpacePercent) : null).append("%)").toString();
            }
            case 2:
                return "Return from cache: " + ((Pair) this.payload).getFirst();
            case 3:
                // A limit of -1 joins every entry, one per line, without truncating.
                return "Download and score stat:\n" + CollectionsKt.joinToString((ArrayList) this.payload, "\n", "", "", -1, "...", null);
            case 4:
                // Each call builds a new scope with its own job, so cancelling one scope leaves
                // the others running.
                return ScopeFactory.create(JobFactory.newJob().plus(((CacheEntry) this.payload).coroutineScopes.getIoScope()));
            case 5:
                return ScopeFactory.create(JobFactory.newJob().plus(((CoroutineScopes) this.payload).getIoScope()));
            case 6:
                return ((DolbyVisionCodec) this.payload).codecString;
            default:
                return "Check failed: view is completely clipped - " + ((VisibilityCheck) this.payload).target;
        }
    }
}
