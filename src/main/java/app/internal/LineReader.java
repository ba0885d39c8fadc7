package app.internal;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import unnamed.Checks;

/**
 * Reads LF-terminated lines from a file stream through an 8192-byte buffer, and drops a CR just
 * before the LF. Reads and close both lock on the stream.
 */
public final class LineReader implements Closeable {
    public int pos;
    public int end;
    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buf;

    public LineReader(FileInputStream stream, Charset charset) {
        // Only the charset in CharsetConstants.SUPPORTED is accepted. Any other charset fails at
        // construction.
        if(!charset.equals(CharsetConstants.SUPPORTED)) {
            Checks.fail("Unsupported encoding");
            throw null;
        }
        this.stream = stream;
        this.charset = charset;
        this.buf = new byte[8192];
    }

    public final String readLine() throws IOException {
        synchronized(this.stream) {
            byte[] buffer = this.buf;
            // A null buffer marks a reader that has been closed.
            if(buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refill only once every buffered byte has been consumed. End of stream before any
            // byte throws EOFException.
            if(this.pos >= this.end) {
                int read = this.stream.read(buffer, 0, buffer.length);
                if(read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for(int i = this.pos; i != this.end; i++) {
                byte[] current = this.buf;
                if(current[i] == 10) {
                    int start = this.pos;
                    int lineEnd;
                    // Drop a CR before the LF only if it lies inside this line. For example, bytes
                    // "ab\r\n" at pos 0 give a 2-byte line.
                    if(i != start) {
                        lineEnd = i - 1;
                        if(current[lineEnd] != 13) {
                            lineEnd = i;
                        }
                    }
                    else {
                        lineEnd = i;
                    }
                    String s = new String(current, start, lineEnd - start, this.charset.name());
                    // Move past the LF so the next call starts on the following line.
                    this.pos = i + 1;
                    return s;
                }
            }
            // The line continues past the buffered bytes, so collect it across refills
            LineBuffer lineBuffer = new LineBuffer(this, this.end - this.pos + 80);
            while(true) {
                lineBuffer.write(this.buf, this.pos, this.end - this.pos);
                // Marks the buffer empty before reading, so a read that throws leaves no stale
                // bytes to be returned again.
                this.end = -1;
                int read = this.stream.read(this.buf, 0, this.buf.length);
                // A last line with no LF is never returned. End of stream mid-line throws and the
                // collected bytes are discarded.
                if(read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for(int i = 0; i != this.end; i++) {
                    if(this.buf[i] == 10) {
                        int start = this.pos;
                        if(i != start) {
                            lineBuffer.write(this.buf, start, i - start);
                        }
                        this.pos = i + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized(this.stream) {
            // A second close does nothing. Only the first close releases the stream.
            if(this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }
}
