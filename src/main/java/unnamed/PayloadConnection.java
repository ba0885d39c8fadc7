package unnamed;

/** The connection that a payload came over. */
public interface PayloadConnection {
}
