/*
 * Room insert adapter that binds each Preference's key and nullable long value into an upsert
 * statement.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

/** Inserts or replaces WorkManager's Preference rows (key, long_value). */
public final class PreferenceInserter extends EntityInsertionAdapter<Preference> {
    public PreferenceInserter(WorkDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // OR REPLACE makes a second insert with the same primary key overwrite the earlier row
        // rather than fail.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Preference preference) {
        // Bind indexes are 1-based and follow the column order in the query.
        statement.bindString(1, preference.getKey());
        Long value = preference.getValue();
        // A null value is bound as SQL NULL, since bindLong takes a primitive long.
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value);
        }
    }
}
