package unnamed;

/** The default EventCallbacks: every callback does nothing. */
public class w85 implements EventCallbacks {
}
