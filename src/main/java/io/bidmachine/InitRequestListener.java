package io.bidmachine;

/**
 * Ties the init request's callback to the initializer whose retry state it updates.
 */
public final class InitRequestListener {
    public final SdkInitializer initializer;

    public InitRequestListener(SdkInitializer initializer) {
        this.initializer = initializer;
    }
}
