/*
 * Acts as one of two callbacks for a preferences DataStore owned by a PreferenceStoreDelegate,
 * chosen by kind. Kind 0 handles a corrupted file, and any other kind builds migrations from a
 * context. Both branches use the owner's name: the first in its log message, the second as the
 * shared-preferences file to migrate.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.PreferencesFactory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class DataStoreCallback implements Function1 {
    public final int kind;
    public final PreferenceStoreDelegate owner;

    public DataStoreCallback(PreferenceStoreDelegate preferenceStoreDelegate, int i) {
        this.kind = i;
        this.owner = preferenceStoreDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CorruptionException exception = (CorruptionException) obj;
                // getClass only forces a NullPointerException on a null exception before anything
                // is logged.
                exception.getClass();
                Log.w(Reflection.getOrCreateKotlinClass(PreferenceStoreDelegate.class).getSimpleName(), "CorruptionException in " + this.owner.name + " DataStore running in process " + android.os.Process.myPid(), exception);
                // An empty Preferences is returned as the replacement value for the corrupted
                // data.
                return PreferencesFactory.createEmpty();
            default:
                Context context = (Context) obj;
                context.getClass();
                // MIGRATE_ALL_KEYS migrates every key of the file named after the owner, and the
                // result is a single-element list.
                return CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(context, this.owner.name, SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()));
        }
    }
}
