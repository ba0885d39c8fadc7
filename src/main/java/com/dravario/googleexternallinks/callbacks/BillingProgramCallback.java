package com.dravario.googleexternallinks.callbacks;

/**
 * Implemented by the game's C# side: whether the External Links billing program is available.
 */
public interface BillingProgramCallback {
    void onSuccess(boolean available);

    void onError(String error);
}
