/*
 * Stores two buffers in SharedPreferences as JSON arrays of two-element arrays: session entries as
 * [string, long] and consents as [timestamp, payload]. Every buffer method is synchronized and
 * every write commits, so a read that follows a write on this instance sees it. Each write
 * replaces the whole stored array: bufferConsents appends to what it has just read, and
 * dropConsents rewrites the array without the matching payloads. TCF data is kept only in memory.
 */
package unnamed;

import android.content.SharedPreferences;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent SDK's device storage: the sessions and consents buffered until they can be sent, kept in the
 * SDK's preferences (each entry a JSON pair), and the saved TCF data.
 */
public final class DeviceStorage implements ConsentStorage {
    private final SharedPreferences preferences;
    public StorageTCF tcfData;

    public DeviceStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Entries come back in stored order; a missing key reads as an empty list through read's "[]"
     * default.
     */
    public synchronized List readSessionBuffer() {
        List<StorageSessionEntry> entries = new ArrayList<>();
        JSONArray kept = read("sessionBuffer");
        for (int i = 0; i < kept.length(); i++) {
            // Element 0 is the string and element 1 the long, the same order writeSessionBuffer
            // stores them in.
            entries.add(new StorageSessionEntry(kept.optJSONArray(i).optString(0), kept.optJSONArray(i).optLong(1)));
        }
        return entries;
    }

    public synchronized void writeSessionBuffer(List entries) {
        JSONArray kept = new JSONArray();
        // Unchecked cast: a list element that is not a StorageSessionEntry throws
        // ClassCastException here.
        for (StorageSessionEntry entry : (List<StorageSessionEntry>) entries) {
            kept.put(new JSONArray().put(entry.b_3).put(entry.a));
        }
        // commit writes before it returns and replaces the whole buffer under this key.
        preferences.edit().putString("sessionBuffer", kept.toString()).commit();
    }

    public synchronized ConsentsBuffer readConsentsBuffer() {
        List<ConsentsBufferEntry> entries = new ArrayList<>();
        JSONArray kept = read("consentsBuffer");
        for (int i = 0; i < kept.length(); i++) {
            entries.add(new ConsentsBufferEntry(kept.optJSONArray(i).optLong(0), new SaveConsentsData(kept.optJSONArray(i).optString(1))));
        }
        return new ConsentsBuffer(entries);
    }

    /** Keeps consents that could not be saved, for the next start to send. */
    public synchronized void bufferConsents(long timestamp, Object consents) {
        // Appends to the array just read, so buffering the same consents twice stores two separate
        // pairs.
        JSONArray kept = read("consentsBuffer").put(new JSONArray().put(timestamp).put(((SaveConsentsData) consents).payload));
        preferences.edit().putString("consentsBuffer", kept.toString()).commit();
    }

    /** Drops buffered consents once they are saved. */
    public synchronized void dropConsents(Object consents) {
        JSONArray kept = new JSONArray();
        // Keeps only entries whose payload differs from the given one, so every duplicate is
        // removed at once and the rest keep their order.
        for (ConsentsBufferEntry entry : readConsentsBuffer().a) {
            if (!((SaveConsentsData) entry.b_3).payload.equals(((SaveConsentsData) consents).payload)) {
                kept.put(new JSONArray().put(entry.a).put(((SaveConsentsData) entry.b_3).payload));
            }
        }
        preferences.edit().putString("consentsBuffer", kept.toString()).commit();
    }

    private JSONArray read(String key) {
        try {
            // A missing key yields "[]", an empty array; a stored string that is not a JSON array
            // ends in IllegalStateException.
            return new JSONArray(preferences.getString(key, "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Not synchronized and not written to preferences, so the value lasts only as long as this
     * instance.
     */
    public void saveTCFData(StorageTCF data) {
        tcfData = data;
    }
}
