package unnamed;

public final class EmptyContext implements kotlin.coroutines.f {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
