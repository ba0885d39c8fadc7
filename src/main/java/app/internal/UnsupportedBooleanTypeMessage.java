package app.internal;

import kotlin.jvm.functions.Function0;

import unnamed.KotlinClasses;
import unnamed.StringConcat;

/**
 * Stateless singleton supplier for the Boolean map-value error. The string is built only when
 * invoke is called.
 */
public final class UnsupportedBooleanTypeMessage implements Function0 {
    public static final UnsupportedBooleanTypeMessage INSTANCE;

    static {
        UnsupportedBooleanTypeMessage unsupportedBooleanTypeMessage = new UnsupportedBooleanTypeMessage();
        INSTANCE = unsupportedBooleanTypeMessage;
    }

    public static String message() {
        return StringConcat.concat("Unsupported type for map deserialization: ", KotlinClasses.of(Boolean.class).getSimpleName());
    }

    @Override
    public final Object invoke() {
        return message();
    }
}
