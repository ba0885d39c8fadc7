package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Reads a configuration's key and value rows from a content provider. */
public final class ConfigurationContentLoader {
    public static final String[] PROJECTION = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ConfigurationContentLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
