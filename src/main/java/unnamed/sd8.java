package unnamed;

/** The wrapped value of a qd8. */
public class sd8 {
}
