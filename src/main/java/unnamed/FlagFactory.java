package unnamed;

import android.net.Uri;

/** Makes the flags of one phenotype package (its uri); the two options say how they are read. */
public final class FlagFactory {
    public final Uri uri;
    public final boolean skipGservices;
    public final boolean disableBypassPhenotypeForDebug;

    public FlagFactory(Uri uri, boolean skipGservices, boolean disableBypassPhenotypeForDebug) {
        this.uri = uri;
        this.skipGservices = skipGservices;
        this.disableBypassPhenotypeForDebug = disableBypassPhenotypeForDebug;
    }

    public BooleanFlag getBooleanFlag(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, defaultValue);
    }
}
