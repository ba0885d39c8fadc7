package unnamed;

/**
 * A generated message that answers the runtime's operations by their code alone (codes 1 to 7 as
 * in GeneratedMessageBase).
 */
public abstract class LiteMessage extends GeneratedMessageBase {

    public abstract Object dynamicMethod(int method);

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return dynamicMethod(method);
    }

    public final boolean isMutable() {
        return isMutableInstance();
    }

    public final void makeImmutable() {
        markImmutable();
    }
}
