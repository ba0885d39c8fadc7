package unnamed;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;

/** Finds the WebView package on releases that have no public call for it. */
public final class WebViewPackageHelper {
    /** Whether the platform has a WebView at all. */
    public static final boolean enabled = hasWebView();

    private static boolean hasWebView() {
        try {
            Class.forName("android.webkit.WebView");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static PackageInfo loadPackageInfo() throws ClassNotFoundException, NoSuchMethodException,
            IllegalAccessException, InvocationTargetException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory")
                .getMethod("getLoadedPackageInfo").invoke(null);
    }
}
