/*
 * Plain mutable fields that carry one fragment's parse state between steps; the class itself holds
 * no logic.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** What the current fragment's boxes say about its samples and their encryption. */
public final class FragmentState {
    public SampleContext header;
    public TrackEncryptionBox encryptionBox;
    public int runCount;
    /**
     * Starting as empty arrays means a read before sizing sees length zero instead of null.
     */
    public int[] runSampleCounts = new int[0];
    public boolean[] subsampleEncryptionFlags = new boolean[0];
    /**
     * Final, so the same buffer is kept and only its contents change between fragments.
     */
    public final ParsableByteArray encryptionData = new ParsableByteArray();
    public boolean hasEncryptionData;
    public boolean encryptionDataPending;
    public long baseTime;
    public boolean hasBaseTime;
}
