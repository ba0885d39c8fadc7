package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** Work on the offline signal database. */
public interface OfflineSignalTask {
    void execute(SQLiteDatabase database);
}
