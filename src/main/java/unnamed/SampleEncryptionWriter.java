/*
 * Writes per-sample encryption data for one track of a fragmented MP4 to an ExoPlayer TrackOutput.
 * The constructor sends the track's format to the output and clears fragment state. Callers then
 * fill the fragment fields and encryptionEnabled, call writeSampleEncryption before each sample's
 * data, and call advanceSample after it. getEncryptionBox picks the box that applies, and
 * resetFragment clears the counters between fragments.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class SampleEncryptionWriter {
   public final FragmentState fragmentHolder;
   public final ParsableByteArray headerBuffer;
   public final ParsableByteArray ivBuffer;
   public TrackBundle track;
   public SampleContext drmContext;
   public int pendingCount;
   public int sampleIndex;
   public int subsampleIndex;
   public int sampleCounter;
   public boolean encryptionEnabled;
   public final TrackOutput output;
   public final ParsableByteArray subsampleData;

   public SampleEncryptionWriter(TrackOutput output, TrackBundle track, SampleContext drmContext) {
      this.fragmentHolder = new FragmentState();
      this.subsampleData = new ParsableByteArray();
      this.headerBuffer = new ParsableByteArray(1);
      this.ivBuffer = new ParsableByteArray();
      this.output = output;
      this.track = track;
      this.drmContext = drmContext;
      output.format(track.track.format);
      this.resetFragment();
   }

   public final TrackEncryptionBox getEncryptionBox() {
      TrackEncryptionBox encryptionBox = null;
      if (this.encryptionEnabled) {
         // The fragment's own box overrides the one from the track's sample description, and a box
         // not marked encrypted counts as none.
         int sampleDescriptionIndex = Util.castNonNull(this.fragmentHolder.header).sampleDescriptionIndex;
         encryptionBox = this.fragmentHolder.encryptionBox != null ? this.fragmentHolder.encryptionBox : this.track.track.getSampleDescriptionEncryptionBox(sampleDescriptionIndex);
         if (encryptionBox == null || !encryptionBox.isEncrypted) {
            encryptionBox = null;
         }
      }

      return encryptionBox;
   }

   /**
    * Returns true while the current run still has samples. When sampleCounter reaches that run's
    * entry in runSampleCounts, it moves to the next run and returns false, so a run of 3 gives
    * true, true, false. Without encryption only sampleIndex moves.
    */
   public final boolean advanceSample() {
      ++this.sampleIndex;
      if (!this.encryptionEnabled) {
         return false;
      } else {
         ++this.sampleCounter;
         if (this.sampleCounter == this.fragmentHolder.runSampleCounts[this.subsampleIndex]) {
            ++this.subsampleIndex;
            this.sampleCounter = 0;
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns the number of bytes sent to the output, or 0 when no encrypted box applies. For
    * example, an 8-byte IV with no subsamples and offset 0 gives 1 + 8 = 9.
    */
   public final int writeSampleEncryption(int dataSize, int offset) {
      int headerSize = 0;
      TrackEncryptionBox encryptionBox = this.getEncryptionBox();
      if (encryptionBox != null) {
         boolean writeSubsampleEncryption = this.encryptionEnabled && this.fragmentHolder.hasEncryptionData && this.fragmentHolder.subsampleEncryptionFlags[this.sampleIndex];
         // A nonzero offset forces subsample data even without per-sample flags, so that the
         // leading clear bytes are described.
         boolean writeSubsampleData = writeSubsampleEncryption || offset != 0;

         ParsableByteArray ivData;
         // With a per-sample IV the bytes are read from the fragment's encryption data; otherwise
         // the box's default IV is loaded into ivBuffer.
         if (encryptionBox.perSampleIvSize != 0) {
            ivData = this.fragmentHolder.encryptionData;
            headerSize += encryptionBox.perSampleIvSize;
         } else {
            byte[] initializationVector = (byte[]) Util.castNonNull(encryptionBox.defaultInitializationVector);
            headerSize += initializationVector.length;
            ivData = this.ivBuffer;
            ivData.reset(initializationVector, initializationVector.length);
         }

         // high bit flags subsample data, low bits carry the IV size
         this.headerBuffer.getData()[0] = (byte) ((writeSubsampleData ? 128 : 0) | headerSize);
         this.headerBuffer.setPosition(0);
         this.output.sampleData(this.headerBuffer, 1, 1);
         this.output.sampleData(ivData, headerSize, 1);
         if (!writeSubsampleData) {
            return headerSize + 1;
         } else {
            int length;
            if (!writeSubsampleEncryption) {
               // Writes a single subsample entry: a count of 1, then a 16-bit clear byte count
               // equal to offset and a 32-bit encrypted byte count equal to dataSize. With an
               // 8-byte IV, offset 10 and dataSize 500, this returns 9 + 8 = 17.
               this.subsampleData.reset(8);
               byte[] data = this.subsampleData.getData();
               data[0] = 0;
               data[1] = 1;
               data[2] = (byte) (offset >> 8 & 255);
               data[3] = (byte) (offset & 255);
               data[4] = (byte) (dataSize >> 24 & 255);
               data[5] = (byte) (dataSize >> 16 & 255);
               data[6] = (byte) (dataSize >> 8 & 255);
               data[7] = (byte) (dataSize & 255);
               this.output.sampleData(this.subsampleData, 8, 1);
               return headerSize + 1 + 8;
            } else {
               ParsableByteArray subsampleData = this.fragmentHolder.encryptionData;
               // dataSize is reused to hold the subsample count, and the read position steps back
               // two bytes so the count is written along with the entries. Each entry is 6 bytes,
               // so 2 subsamples give 14 bytes.
               dataSize = subsampleData.readUnsignedShort();
               subsampleData.skipBytes(-2);
               length = 2 + 6 * dataSize;
               if (offset != 0) {
                  this.subsampleData.reset(length);
                  byte[] data = this.subsampleData.getData();
                  subsampleData.readBytes(data, 0, length);
                  // The offset is added to the first entry's clear byte count in a copy, leaving
                  // the fragment's bytes unchanged. For example, 5 clear bytes and offset 10 give
                  // 15.
                  offset += (data[2] & 255) << 8 | data[3] & 255;
                  data[2] = (byte) (offset >> 8 & 255);
                  data[3] = (byte) (offset & 255);
                  subsampleData = this.subsampleData;
               }

               this.output.sampleData(subsampleData, length, 1);
               return headerSize + 1 + length;
            }
         }
      } else {
         return 0;
      }
   }

   /**
    * Run by the constructor. It also clears encryptionEnabled, so getEncryptionBox returns null
    * until that flag is set again.
    */
   public final void resetFragment() {
      this.fragmentHolder.runCount = 0;
      this.fragmentHolder.baseTime = 0L;
      this.fragmentHolder.hasBaseTime = false;
      this.fragmentHolder.hasEncryptionData = false;
      this.fragmentHolder.encryptionDataPending = false;
      this.fragmentHolder.encryptionBox = null;
      this.sampleIndex = 0;
      this.subsampleIndex = 0;
      this.sampleCounter = 0;
      this.pendingCount = 0;
      this.encryptionEnabled = false;
   }
}
