package unnamed;

/** Receives an app event by name with its parameters. */
public interface AppEventListener {
    void onAppEvent(String name, String params);
}
