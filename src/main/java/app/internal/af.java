package app.internal;

/**
 * One kind of the SDK's internal events, which BrazeEventTrigger hands to a k2 handler.
 */
public final class af {
}
