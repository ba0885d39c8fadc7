package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The value that a suspend function returns when it has suspended.
 */
public final class CoroutineMarker {

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
