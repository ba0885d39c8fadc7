/*
 * Tag constants that group requests so they can be cancelled together.
 */
package com.melravo.pras.sdk.update.network;

public interface RequestTag {
    String CHECK_APP_UPDATE_REQUEST_ID = "UpdatesManager.checkAppUpdateRequestId";
}
