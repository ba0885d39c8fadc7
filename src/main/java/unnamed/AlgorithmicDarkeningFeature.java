/*
 * Decides whether algorithmic WebView darkening can be used. The device check requires API 33, and
 * the availability check layers on the base class's answer. On API 29 and up the base answer is
 * final. Below 29 the code finds the current WebView package, through the framework on API 26 to
 * 28 and through a reflective helper before that, and requires its leading major version to be at
 * least 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends ApiFeatureBase {
    /**
     * Anchored to the start of the input, so only a leading run of digits counts as the major
     * version.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    @Override
    public final boolean isSupportedOnDevice() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isAvailable() {
        if (!super.isAvailable()) {
            return false;
        }
        // From API 29 on, the package version is not checked.
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        boolean enabled = WebViewPackageHelper.enabled;
        PackageInfo currentWebViewPackage;
        if (Build.VERSION.SDK_INT >= 26) {
            currentWebViewPackage = WebView.getCurrentWebViewPackage();
        } else {
            currentWebViewPackage = null;
            // Each reflective failure is caught and leaves the package null, which the next check
            // turns into false.
            try {
                currentWebViewPackage = WebViewPackageHelper.loadPackageInfo();
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                // the package stays unknown
            }
        }
        if (currentWebViewPackage == null) {
            return false;
        }
        Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
        // For versionName "105.0.5195.136" the match is "105", so this returns true; "104.1" gives
        // false, and a name that starts with a letter fails find() and gives false.
        return matcher.find() && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105;
    }

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }
}
