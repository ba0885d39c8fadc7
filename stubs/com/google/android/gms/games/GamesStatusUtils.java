// Stand-in for Play Games' status helper (play-services-games-v2): fails a task with the code.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GamesStatusUtils {
    public static void zzb(TaskCompletionSource taskCompletionSource, int statusCode) {
        taskCompletionSource.setException(new ApiException(new Status(statusCode)));
    }

    /** A call refused for want of sign-in fails the task with SIGN_IN_REQUIRED (4). */
    public static void zza(TaskCompletionSource taskCompletionSource, SecurityException error) {
        taskCompletionSource.trySetException(new ApiException(new Status(4, error.getMessage())));
    }
}
