package unnamed;

/** Hears when an ad web view's page has loaded. */
public interface AdWebViewController {
    void onPageLoaded();
}
