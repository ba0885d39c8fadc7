/*
 * Maps an iterable lazily through a Kotlin function: function runs only when next is called.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Views of iterables through a function. */
public final class IterableTransforms {
    private IterableTransforms() {
    }

    public static Iterable transform(Iterable source, Function1 function) {
        // Each iterator() call starts a fresh source iterator, so function runs again on every
        // pass.
        return () -> new Iterator<Object>() {
            private final Iterator<?> iterator = source.iterator();

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Object next() {
                return function.invoke(iterator.next());
            }
        };
    }
}
