package unnamed;

/** The state that an ItemStateListener receives on each step. */
public class PollingState {
}
