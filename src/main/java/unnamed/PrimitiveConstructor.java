package unnamed;

/** Registers a key manager's type with its primitive type and how keys of it are made. */
public final class PrimitiveConstructor {
    public final Class keyType;
    public final Class primitiveType;
    public final Object creator;

    public PrimitiveConstructor(Class keyType, Class primitiveType, Object creator) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
        this.creator = creator;
    }
}
