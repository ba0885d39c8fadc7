/*
 * Clears WebView cookies through the shared CookieManager, either all at once or per URL, and
 * flushes each time so the change reaches persistent storage.
 */
package com.melravo.unity.browser;

import android.app.Activity;
import android.webkit.CookieManager;

public class AndroidCookieManager {
	
    public static void clearAllCookies (final Activity activity) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public static void clearCookies (final Activity activity, String url) {
    	final String cookieString = CookieManager.getInstance().getCookie(url);
    	if (cookieString == null) {
        CookieManager.getInstance().flush();
    		return;
    	}
    	// For a header "a=1; b=2", the loop sets "a=" and then "b=" on the URL, keeping each name
    	// but blanking its value.
    	final String[] cookies = cookieString.trim().split(";");
    	if (cookies.length > 0) {
			for (final String cookie : cookies) {
				final String[] split = cookie.trim().split("=");
				CookieManager.getInstance().setCookie(url, split[0] + "=");
			}
		}
		CookieManager.getInstance().flush();
    }
}
