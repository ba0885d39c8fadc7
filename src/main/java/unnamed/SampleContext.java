package unnamed;

/** A track's default sample values; a fragment header carries its own. */
public final class SampleContext {
    public final int sampleDescriptionIndex;

    public SampleContext(int sampleDescriptionIndex) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
    }
}
