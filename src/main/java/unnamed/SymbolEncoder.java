package unnamed;

import java.util.EnumMap;

/** Encodes text as a bar-code grid in the given format. */
public interface SymbolEncoder {
    BitGrid encode(String contents, int format, EnumMap hints);
}
