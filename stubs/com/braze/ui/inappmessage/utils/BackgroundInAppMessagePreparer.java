// Stand-in for the Braze SDK: the log line for the assets of an in-app message it prepares.
package com.braze.ui.inappmessage.utils;

import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml;

public class BackgroundInAppMessagePreparer {
    public static String f(IInAppMessageZippedAssetHtml message, String campaignId) {
        return "Preparing " + message.getAssetsZipRemoteUrl() + " for campaign " + campaignId;
    }

    // Its log-message builders, each making the line for the argument.
    public static String d(String argument) {
        return "BackgroundInAppMessagePreparer d: " + argument;
    }

    public static String l(String argument) {
        return "BackgroundInAppMessagePreparer l: " + argument;
    }

    public static String j(String argument) {
        return "BackgroundInAppMessagePreparer j: " + argument;
    }

    public static String b(String argument) {
        return "BackgroundInAppMessagePreparer b: " + argument;
    }

    public static String p(String argument) {
        return "BackgroundInAppMessagePreparer p: " + argument;
    }
}
