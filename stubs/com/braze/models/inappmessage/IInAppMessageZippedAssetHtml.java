// Stand-in for the Braze SDK: an HTML in-app message with zipped assets (their URL).
package com.braze.models.inappmessage;

public interface IInAppMessageZippedAssetHtml {
    String getAssetsZipRemoteUrl();
}
