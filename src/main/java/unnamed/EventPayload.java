package unnamed;

/** The data of a named adapter event. */
public class EventPayload {
}
