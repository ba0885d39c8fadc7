package unnamed;

/** An event that an EventObserver receives. */
public interface ObservedEvent {
}
