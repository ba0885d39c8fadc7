/*
 * Joins an iterator's parts into a builder that the caller supplies.
 */
package unnamed;

import java.util.Iterator;

/** Joins texts with a separator. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static StringBuilder appendAll(StringBuilder builder, Iterator parts, String separator) {
        while (parts.hasNext()) {
            builder.append(parts.next());
            // This check comes after each part, so [a, b, c] with "-" appends a-b-c with no
            // separator at the end. An empty iterator appends nothing.
            if (parts.hasNext()) {
                builder.append(separator);
            }
        }
        return builder;
    }
}
