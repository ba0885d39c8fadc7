/*
 * Holds the UTF-8 charset as one shared constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class LiteCharsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
