/*
 * Opens a preferences DataStore through PreferenceStoreDelegate and checks its two callbacks.
 * Existing SharedPreferences of the same name must be copied in and then emptied. A file that
 * cannot be parsed must give empty preferences rather than an error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.File;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The corruption and migration callbacks, handed to the real preferences DataStore. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreCallbackTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads only the first emission of the store's data, blocking until it arrives. That first
     * read is what runs the migration or the corruption handling.
     */
    private Preferences firstSnapshot(PreferenceStoreDelegate delegate) throws Exception {
        return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(delegate.getValue(context).getData(), cont));
    }

    @Test
    public void sharedPreferencesOfTheSameNameAreMigrated() throws Exception {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("theme", "dark").commit();
        PreferenceStoreDelegate delegate = new PreferenceStoreDelegate("settings");
        assertEquals("dark", firstSnapshot(delegate).get(PreferencesKeys.stringKey("theme")));
        // Once the values are copied, the migration empties the old preferences file.
        assertTrue(context.getSharedPreferences("settings", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void aCorruptFileStartsOverEmpty() throws Exception {
        // Uses the library's own file path for the name broken, so the delegate opens exactly this
        // file.
        File file = PreferenceDataStoreFile.preferencesDataStoreFile(context, "broken");
        file.getParentFile().mkdirs();
        // These bytes do not parse as a preferences file.
        Files.write(file.toPath(), new byte[] {(byte) 0xff, 0x01, 0x02, 0x7f});
        PreferenceStoreDelegate delegate = new PreferenceStoreDelegate("broken");
        // An empty map means the corruption handler replaced the data instead of letting the read
        // fail.
        assertTrue(firstSnapshot(delegate).asMap().isEmpty());
    }
}
