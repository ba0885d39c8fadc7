// Stand-in for BidMachine's repackaged media3 TrackIdGenerator: hands out track ids for one program.
package io.bidmachine.media3.extractor.ts;

public final class f0 {
}
