package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** Reads the payloads of the TS packets of one PID. */
public interface TsPayloadHandler {
    void init(TimestampSource timestampSource, ExtractorSink sink, io.bidmachine.media3.extractor.ts.f0 idGenerator);

    /** flags bit 0: the packet starts a payload unit. */
    void consume(int flags, ParsableByteArray data);

    void markDiscontinuity();
}
