package com.dravario.googleexternallinks.callbacks;

/**
 * Implemented by the game's C# side: answered once, when the billing setup finishes.
 */
public interface InitializeCallback {
    void onSuccess();

    void onError(String error);
}
