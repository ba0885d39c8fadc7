package unnamed;

/** One app event, delivered to each listener of a ListenerSet. */
public final class AppEventCall {
    public final String name;
    public final String params;

    public AppEventCall(String name, String params) {
        this.name = name;
        this.params = params;
    }

    public void deliverTo(Object listener) {
        ((AppEventListener) listener).onAppEvent(name, params);
    }
}
