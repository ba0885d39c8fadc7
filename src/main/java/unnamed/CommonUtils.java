package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Argument and state checks. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** A result that is already complete with the value. */
    public static PendingResult immediateFuture(Object value) {
        return new PendingResult(value, null);
    }

    public static Class javaClass(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    /** The future of the step that the input's value leads to; a failure of the input passes on. */
    public static AdFuture transformAsync(AdFuture input, AsyncStep step, Executor executor) {
        SettableAdFuture output = new SettableAdFuture();
        input.addListener(() -> {
            try {
                forward(step.apply(input.get()), output);
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Exception e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }

    /** The input's value, or when it fails with the given type, the future that the handler makes of the failure. */
    public static AdFuture catchingAsync(AdFuture input, Class type, AsyncStep handler, Executor executor) {
        SettableAdFuture output = new SettableAdFuture();
        input.addListener(() -> {
            try {
                output.set(input.get());
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (!type.isInstance(cause)) {
                    output.setException(cause);
                    return;
                }
                try {
                    forward(handler.apply(cause), output);
                } catch (Exception error) {
                    output.setException(error);
                }
            } catch (Exception e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }

    private static void forward(AdFuture from, SettableAdFuture to) {
        from.addListener(() -> {
            try {
                to.set(from.get());
            } catch (ExecutionException e) {
                to.setException(e.getCause());
            } catch (Exception e) {
                to.setException(e);
            }
        }, Runnable::run);
    }
}
