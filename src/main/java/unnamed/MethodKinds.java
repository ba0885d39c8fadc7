package unnamed;

/** The operations of a message's dynamicMethod, numbered from 1; indexOf gives their 0-based index. */
public final class MethodKinds {
    private MethodKinds() {
    }

    public static int indexOf(int method) {
        return method - 1;
    }
}
