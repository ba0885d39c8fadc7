package unnamed;

/** Resolves ping URLs before they are sent. */
public final class FlagsProvider {

    /** Only web URLs are resolved. */
    public static boolean canResolve(String url) {
        return url != null && (url.startsWith("https://") || url.startsWith("http://"));
    }

    /** The URL resolves to itself here; the result is already complete. */
    public PendingResult resolve(String url, Object context) {
        return CommonUtils.immediateFuture(url);
    }
}
