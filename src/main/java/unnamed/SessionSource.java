package unnamed;

/** Where JavaScript engine sessions come from. */
public interface SessionSource {
}
