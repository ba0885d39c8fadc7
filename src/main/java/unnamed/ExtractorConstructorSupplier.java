package unnamed;

import java.lang.reflect.Constructor;

/** Gives an optional extractor's constructor, or null when it is not available. */
public interface ExtractorConstructorSupplier {
    Constructor<? extends MediaExtractorBase> loadExtractorConstructor() throws Exception;
}
