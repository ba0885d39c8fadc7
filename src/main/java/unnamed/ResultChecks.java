package unnamed;

import kotlin.ResultKt;

/**
 * Checks on a coroutine's resume value, which is either the value itself or Kotlin's failure box.
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    /** Throws the exception that a failed resume value carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
