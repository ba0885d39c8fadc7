package app.internal;

import kotlin.jvm.functions.Function0;

import unnamed.KotlinClasses;
import unnamed.StringConcat;

/**
 * Stateless singleton supplier for the Long map-value error. The string is built only when invoke
 * is called.
 */
public final class UnsupportedLongTypeMessageD implements Function0 {
    public static final UnsupportedLongTypeMessageD INSTANCE;

    static {
        UnsupportedLongTypeMessageD unsupportedLongTypeMessageD = new UnsupportedLongTypeMessageD();
        INSTANCE = unsupportedLongTypeMessageD;
    }

    public static String message() {
        return StringConcat.concat("Unsupported type for map deserialization: ", KotlinClasses.of(Long.class).getSimpleName());
    }

    @Override
    public final Object invoke() {
        return message();
    }
}
