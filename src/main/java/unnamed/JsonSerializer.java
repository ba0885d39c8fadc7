package unnamed;

import org.json.JSONObject;

import java.util.Map;

/** Writes a segment's maps, lists and arrays as JSON text. */
public final class JsonSerializer {

    public String toJson(Map<?, ?> map) {
        return new JSONObject(map).toString();
    }
}
