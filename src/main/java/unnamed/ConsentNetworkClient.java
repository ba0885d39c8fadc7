package unnamed;

/** The consent SDK's client for its backend. */
public interface ConsentNetworkClient {
    /** Sends a session of the settings that began at the timestamp (epoch millis). */
    void sendSession(String settingsId, long timestamp);

    /** Saves the user's consents on the backend. */
    void saveConsents(Object consents);

    /** The backend's answer to a request for the consents of the controller id under the settings. */
    HttpResponse fetchUserSession(String settingsId, String controllerId);

    /** Has the backend forget the consents of the controller id under the settings. */
    void deleteUserSession(String settingsId, String controllerId);

    /** The backend's answer to a request for the settings, with the user's location in its headers. */
    HttpResponse fetchSettings(String settingsId);

    /** The backend's answer to a request for a TCF resource: "vendor-list", or "declarations/" and a language. */
    HttpResponse fetchTcfData(String resource);
}
