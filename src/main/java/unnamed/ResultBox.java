package unnamed;

import kotlin.Result;

/**
 * A coroutine result in a box, as a callback of the result receives it. The boxed value is the
 * value itself, or Kotlin's failure holder when the work failed.
 */
public final class ResultBox {

    public static final ResultCompanion Companion = new ResultCompanion();

    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
