package unnamed;

import kotlin.jvm.functions.Function1;

/** Names of extractors for messages. */
public final class ExtractorNames {
    /** An extractor's simple class name. */
    public static final Function1<Object, Object> SIMPLE_NAME = extractor -> extractor.getClass().getSimpleName();

    private ExtractorNames() {
    }
}
