/*
 * getValue builds the store lazily with double-checked locking. A volatile read serves callers
 * once the store exists; a synchronized check ensures concurrent first callers share one instance.
 * The store runs on a scope made from the IO dispatcher and a supervisor job.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * One named preferences DataStore per process: made on first use, with a corruption handler that
 * starts over from empty preferences and a migration of the SharedPreferences file of the same name.
 */
public final class PreferenceStoreDelegate {
    public final String name;
    /**
     * The supervisor job keeps one failed child from cancelling the scope's other work.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
    private volatile DataStore<Preferences> instance;

    public PreferenceStoreDelegate(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public DataStore<Preferences> getValue(Context context) {
        // The local copy reads the volatile field once on the fast path.
        DataStore<Preferences> store = instance;
        if (store != null) {
            return store;
        }
        synchronized (this) {
            if (instance == null) {
                // The application context keeps the store from holding a shorter-lived context.
                Context app = context.getApplicationContext();
                // DataStoreCallback kind 0 backs the corruption handler and kind 1, invoked now
                // with the app context, yields the migrations. The file lambda is passed for the
                // factory to call later.
                instance = PreferenceDataStoreFactory.INSTANCE.create(
                        new ReplaceFileCorruptionHandler<Preferences>(new DataStoreCallback(this, 0)),
                        (List) new DataStoreCallback(this, 1).invoke(app),
                        scope,
                        () -> PreferenceDataStoreFile.preferencesDataStoreFile(app, name));
            }
            return instance;
        }
    }
}
