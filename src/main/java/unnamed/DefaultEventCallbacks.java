package unnamed;

/** The default EventCallbacks: every callback does nothing. */
public class DefaultEventCallbacks implements EventCallbacks {
}
