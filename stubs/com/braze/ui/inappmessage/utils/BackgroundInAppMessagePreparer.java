// Stand-in for the Braze SDK: the log line for the assets of an in-app message it prepares.
package com.braze.ui.inappmessage.utils;

import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml;

public class BackgroundInAppMessagePreparer {
    public static String f(IInAppMessageZippedAssetHtml message, String campaignId) {
        return "Preparing " + message.getAssetsZipRemoteUrl() + " for campaign " + campaignId;
    }
}
