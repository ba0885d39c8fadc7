package unnamed

import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.util.ParsableByteArray

/** The 8-byte header of a RIFF chunk: a big-endian id and a little-endian unsigned size. */
class ChunkHeader(@JvmField val id: Int, @JvmField val size: Long) {
    companion object {
        /** Peeks the header at the input's peek position; the input's read position stays. */
        @JvmStatic
        fun read(input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
            input.peekFully(scratch.data, 0, 8)
            scratch.setPosition(0)
            val id = scratch.readInt()
            return ChunkHeader(id, scratch.readLittleEndianUnsignedInt())
        }
    }
}
