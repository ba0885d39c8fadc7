package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners registered with a renderer; removing one while they are told is safe. */
public class ListenerRegistry extends CopyOnWriteArraySet<Object> {
}
