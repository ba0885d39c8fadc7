package unnamed;

import java.util.Locale;

/** Names of enum constants. */
public final class EnumNames {
    private EnumNames() {
    }

    /** "popupBottom" and "popup_bottom" give "POPUP_BOTTOM". */
    public static String toConstantName(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
    }
}
