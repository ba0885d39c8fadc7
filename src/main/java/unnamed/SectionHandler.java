package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** Reads complete PSI sections of a TS stream. */
public interface SectionHandler {
    void init(TimestampSource timestampSource, ExtractorSink sink, io.bidmachine.media3.extractor.ts.f0 idGenerator);

    void consume(ParsableByteArray section);
}
