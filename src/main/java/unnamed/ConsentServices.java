/*
 * Bundles the four dependencies of one consent start into one object; each field is set once by
 * the constructor and read directly, with no checks, so a null argument stays null.
 */
package unnamed;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

/** The consent services of one start: storage repository, network client and options. */
public final class ConsentServices {
    public final Context context;
    public final ConsentStorageRepository repository;
    public final ConsentNetworkClient networkClient;
    public final UsercentricsOptions options;

    public ConsentServices(Context context, ConsentStorageRepository repository, ConsentNetworkClient networkClient, UsercentricsOptions options) {
        this.context = context;
        this.repository = repository;
        this.networkClient = networkClient;
        this.options = options;
    }
}
