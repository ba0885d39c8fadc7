// Stand-in for the WebView support-library boundary interface of the same name (the interfaces that the
// WebView APK and androidx.webkit share; no registry here serves them).
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    /** The one peer object kept for this object, made by peerCreator on the first call. */
    Object getOrCreatePeer(Callable<Object> peerCreator);
}
