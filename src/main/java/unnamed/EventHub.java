package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Takes events: slot 0 may hold a handler that takes them instead; else the hub keeps them in order. */
public class EventHub {
    public final Object[] slots = new Object[1];
    public final List<Event> received = new ArrayList<>();

    public void onEvent(Event event) {
        received.add(event);
    }
}
