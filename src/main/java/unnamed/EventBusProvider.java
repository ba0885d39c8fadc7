package unnamed;

/** The app-wide event bus binding of the ad graphs: it carries the app's context. */
public final class EventBusProvider extends GraphFactory {

    public EventBusProvider(Object... inputs) {
        super(inputs);
    }

    public Object getContext() {
        return values()[0];
    }
}
