package com.dravario.googleexternallinks.callbacks;

/**
 * Implemented by the game's C# side: the external link was launched, or why not.
 */
public interface ExternalLinkCallback {
    void onSuccess();

    void onError(String error);
}
