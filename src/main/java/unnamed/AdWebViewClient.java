package unnamed;

/** The client of an ad web view: it keeps whether the page has loaded and tells its controller. */
public final class AdWebViewClient {
    private final AdWebViewController controller;
    public volatile boolean loaded;

    public AdWebViewClient(AdWebViewController controller) {
        this.controller = controller;
    }

    public void notifyLoaded() {
        loaded = true;
    }

    public AdWebViewController getController() {
        return controller;
    }
}
