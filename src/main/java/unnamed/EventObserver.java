package unnamed;

/** Receives observed events. */
public interface EventObserver {
    void onEventReceived(ObservedEvent event);
}
