package unnamed;

import org.json.JSONObject;

/** Receives a JSON result or an error message. */
public interface JsonResultListener {
    void onJsonResult(JSONObject json);

    void onError(String error);
}
