package unnamed;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;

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
            // A corrupt store is logged with the store name and process id, then replaced by an
            // empty preferences object.
            case 0:
                DataCorruptionException exception = (DataCorruptionException) obj;
                exception.getClass();
                Log.w(ClassRefs.kotlinClass(PreferenceStoreDelegate.class).getSimpleName(), "CorruptionException in " + this.owner.name + " DataStore running in process " + android.os.Process.myPid(), exception);
                return new MutablePreferences(true);
            default:
                Context context = (Context) obj;
                context.getClass();
                // Every key in the shared preferences file of the same name is migrated.
                return kotlin.collections.d.c(PreferencesMigrations.sharedPreferencesMigration(context, this.owner.name, PreferencesMigrations.MIGRATE_ALL_KEYS));
        }
    }
}
