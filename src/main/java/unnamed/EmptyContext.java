package unnamed;

public final class EmptyContext implements kotlin.coroutines.CoroutineContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    // An empty context holds no element: lookups find nothing and adding gives the other context.
    @Override
    public <E extends Element> E get(Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return context;
    }

    @Override
    public kotlin.coroutines.CoroutineContext minusKey(Key<?> key) {
        return this;
    }
}
