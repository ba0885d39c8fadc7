package unnamed;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import java.io.File;

/** Where a data store keeps its file. */
public final class StoreFiles {
    private StoreFiles() {
    }

    /** The store file of that name, in the app's data-store folder. */
    public static File resolve(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }
}
