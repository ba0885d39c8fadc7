package unnamed;

/** A WebView feature under its public and its internal name. */
public abstract class ApiFeatureBase {
    public final String publicFeatureValue;
    public final String internalFeatureValue;

    public ApiFeatureBase(String publicFeatureValue, String internalFeatureValue) {
        this.publicFeatureValue = publicFeatureValue;
        this.internalFeatureValue = internalFeatureValue;
    }

    public abstract boolean isSupportedOnDevice();

    /** Whether the feature can be used at all; subclasses narrow it by the WebView version. */
    public boolean isAvailable() {
        return WebViewPackageHelper.enabled;
    }
}
