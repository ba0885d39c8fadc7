package unnamed;

import java.util.NoSuchElementException;
import java.util.function.Supplier;

/** The failure of reading an empty stack. */
public final class EmptyStack {
    public static final Supplier<NoSuchElementException> ERROR_SUPPLIER =
            () -> new NoSuchElementException("The stack is empty");
}
