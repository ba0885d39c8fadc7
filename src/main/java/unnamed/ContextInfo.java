package unnamed;

/** What an ad request graph knows of the app it runs in. */
public final class ContextInfo {

    public final String packageName;

    public ContextInfo(String packageName) {
        this.packageName = packageName;
    }
}
