package app.internal;

import kotlin.jvm.functions.Function0;

import unnamed.KotlinClasses;
import unnamed.StringConcat;

/**
 * Stateless singleton supplier for the Long map-value error. The string is built only when invoke
 * is called.
 */
public final class UnsupportedLongTypeMessageB implements Function0 {
    public static final UnsupportedLongTypeMessageB INSTANCE;

    static {
        UnsupportedLongTypeMessageB unsupportedLongTypeMessageB = new UnsupportedLongTypeMessageB();
        INSTANCE = unsupportedLongTypeMessageB;
    }

    public static String message() {
        return StringConcat.concat("Unsupported type for map deserialization: ", KotlinClasses.of(Long.class).getSimpleName());
    }

    @Override
    public final Object invoke() {
        return message();
    }
}
