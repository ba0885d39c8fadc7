package unnamed;

import android.util.JsonWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stores crash events on disk, one JSON line an event, under the session's folder; high-priority
 * events go to a file apart from the others.
 */
public final class ReportPersistence {
    public final File root;

    public ReportPersistence(File root) {
        this.root = root;
    }

    public void persistEvent(CrashEvent event, String sessionId, boolean highPriority) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        File file = new File(dir, highPriority ? "events_priority" : "events");
        try (FileWriter out = new FileWriter(file, true)) {
            JsonWriter json = new JsonWriter(out);
            json.beginObject().name("timestamp").value(event.timestamp).name("message").value(event.message).endObject();
            json.flush();
            out.write('\n');
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
    }
}
