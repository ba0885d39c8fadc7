package unnamed;

/** Parameters of a key type; a() tells whether keys made from them carry an id requirement. */
public abstract class Parameters {
    public abstract boolean a();
}
