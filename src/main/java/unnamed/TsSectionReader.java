/*
 * Reassembles PSI sections from MPEG-TS packet payloads and hands each complete one to a
 * SectionHandler. consume copies bytes into sectionBuffer across as many packets as needed: first
 * the three header bytes that give the length, then the rest. After init, a discontinuity mark, a
 * stuffing table id or a CRC mismatch, input is ignored until a packet starts a new payload unit.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class TsSectionReader implements TsPayloadHandler
{
    public int sectionLength;
    public int bytesRead;
    public boolean hasCrc;
    public boolean discontinuity;
    public final SectionHandler payloadReader;
    public final ParsableByteArray sectionBuffer;

    public TsSectionReader( final SectionHandler payloadReader ) {
        this.payloadReader = payloadReader;
        // Starts at 32 bytes and grows when a section declares a longer length.
        this.sectionBuffer = new ParsableByteArray( 32 );
    }

    @Override
    public final void init(final TimestampSource timestampSource, final ExtractorSink sink, final io.bidmachine.media3.extractor.ts.f0 idGenerator) {
        this.payloadReader.init( timestampSource, sink, idGenerator );
        this.discontinuity = true;
    }

    @Override
    public final void consume(final int flags, final ParsableByteArray buffer) {
        final int payloadUnitStart = flags & 0x1;
        int payloadStart;
        if ( payloadUnitStart != 0 ) {
            // Bit 0 of flags marks a payload unit start. That packet's first byte is the pointer
            // field, which gives the offset from just after it to the first new section.
            payloadStart = buffer.readUnsignedByte() + buffer.getPosition();
        }
        else {
            payloadStart = -1;
        }
        if ( this.discontinuity ) {
            if ( payloadUnitStart == 0 ) {
                // While resynchronizing, packets that only continue a section are dropped.
                return;
            }
            this.discontinuity = false;
            buffer.setPosition( payloadStart );
            this.bytesRead = 0;
        }
        while ( buffer.bytesLeft() > 0 ) {
            final int bytesRead = this.bytesRead;
            final ParsableByteArray sectionBuffer = this.sectionBuffer;
            if ( bytesRead < 3 ) {
                if ( bytesRead == 0 ) {
                    // peek at the table id without consuming it
                    final int tableId = buffer.readUnsignedByte();
                    buffer.setPosition( buffer.getPosition() - 1 );
                    // Table id 255 is stuffing, so the rest of the packet is skipped.
                    if ( tableId == 255 ) {
                        this.discontinuity = true;
                        return;
                    }
                }
                final int min = Math.min( buffer.bytesLeft(), 3 - this.bytesRead );
                buffer.readBytes( sectionBuffer.getData(), this.bytesRead, min );
                final int bytesRead2 = this.bytesRead + min;
                this.bytesRead = bytesRead2;
                if ( bytesRead2 == 3 ) {
                    sectionBuffer.setPosition( 0 );
                    sectionBuffer.setLimit( 3 );
                    sectionBuffer.skipBytes( 1 );
                    final int headerByte = sectionBuffer.readUnsignedByte();
                    final int lengthByte = sectionBuffer.readUnsignedByte();
                    this.hasCrc = ( ( headerByte & 0x80 ) != 0x0 );
                    // Twelve length bits plus the three header bytes: 0xB0 0x0D gives a CRC flag
                    // and 13 + 3 = 16 bytes. The largest possible is 4095 + 3 = 4098, which caps
                    // the growth below, where doubling applies when it is larger.
                    this.sectionLength = ( ( headerByte & 0xF ) << 8 | lengthByte ) + 3;
                    final int length = sectionBuffer.getData().length;
                    final int sectionLength = this.sectionLength;
                    if ( length < sectionLength ) {
                        final byte[] data = sectionBuffer.getData();
                        sectionBuffer.ensureCapacity( Math.min( 4098, Math.max( sectionLength, data.length + data.length ) ) );
                    }
                }
            }
            else {
                final int min2 = Math.min( buffer.bytesLeft(), this.sectionLength - this.bytesRead );
                buffer.readBytes( sectionBuffer.getData(), this.bytesRead, min2 );
                this.bytesRead += min2;
                final int bytesRead3 = this.bytesRead;
                final int sectionLength2 = this.sectionLength;
                if ( bytesRead3 != sectionLength2 ) {
                    continue;
                }
                if ( this.hasCrc ) {
                    // The CRC is run over the whole section, CRC bytes included. Any nonzero
                    // result drops the section and waits for the next unit start.
                    if ( Checksums.crc32( 0, sectionLength2, -1, sectionBuffer.getData() ) != 0) {
                        this.discontinuity = true;
                        return;
                    }
                    // The limit hides the four trailing CRC bytes from the handler.
                    sectionBuffer.setLimit( this.sectionLength - 4 );
                }
                else {
                    sectionBuffer.setLimit( sectionLength2 );
                }
                sectionBuffer.setPosition( 0 );
                this.payloadReader.consume( sectionBuffer );
                // Resetting lets the next loop pass read another section that begins in the same
                // packet.
                this.bytesRead = 0;
            }
        }
    }
    @Override
    public final void markDiscontinuity(){
        this.discontinuity = true;
    }
}
