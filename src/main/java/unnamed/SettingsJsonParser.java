package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the crash-reporting settings JSON into CrashSettings, with the clock that dates them. */
public interface SettingsJsonParser {
    CrashSettings parseSettings(PlatformBridge timeProvider, JSONObject json) throws JSONException;

    long getTime();
}
