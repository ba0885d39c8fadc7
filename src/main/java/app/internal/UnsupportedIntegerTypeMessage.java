package app.internal;

import kotlin.jvm.functions.Function0;

import unnamed.KotlinClasses;
import unnamed.StringConcat;

/**
 * Stateless singleton supplier for the Integer map-value error. The string is built only when
 * invoke is called.
 */
public final class UnsupportedIntegerTypeMessage implements Function0 {
    public static final UnsupportedIntegerTypeMessage INSTANCE;

    static {
        UnsupportedIntegerTypeMessage unsupportedIntegerTypeMessage = new UnsupportedIntegerTypeMessage();
        INSTANCE = unsupportedIntegerTypeMessage;
    }

    public static String message() {
        return StringConcat.concat("Unsupported type for map deserialization: ", KotlinClasses.of(Integer.class).getSimpleName());
    }

    @Override
    public final Object invoke() {
        return message();
    }
}
