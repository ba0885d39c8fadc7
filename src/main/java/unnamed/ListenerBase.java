package unnamed;

/** A listener that a callback holder can attach. */
public interface ListenerBase {
}
