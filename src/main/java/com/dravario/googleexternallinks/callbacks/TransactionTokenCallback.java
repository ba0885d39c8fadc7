package com.dravario.googleexternallinks.callbacks;

/**
 * Implemented by the game's C# side: the external transaction token to report.
 */
public interface TransactionTokenCallback {
    void onSuccess(String token);

    void onError(String error);
}
