package unnamed;

/** An event that a hub hands to its handler, by name. */
public final class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
