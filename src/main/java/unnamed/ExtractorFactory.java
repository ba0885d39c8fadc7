package unnamed;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors that may read a stream. */
public interface ExtractorFactory {
    StreamExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
