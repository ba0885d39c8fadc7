package app.internal;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import unnamed.Failures;

/**
 * Collects a line that spans several buffer refills. toString decodes it with the owning reader's
 * charset.
 */
public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // A trailing carriage return is not part of the line
        if(length > 0 && this.buf[length - 1] == 13) {
            --length;
        }
        try {
            // The charset-name overload declares UnsupportedEncodingException, hence the catch.
            return new String(this.buf, 0, length, this.reader.charset.name());
        }
        catch(UnsupportedEncodingException e) {
            Failures.unchecked(e);
            return null;
        }
    }
}
