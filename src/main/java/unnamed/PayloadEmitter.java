package unnamed;

/** Where a processed payload's output goes. */
public interface PayloadEmitter {
}
