/*
 * A BaseBox that carries an id and a ParsableByteArray payload, and passes 0 as the base's second
 * argument.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ByteArrayBox extends BaseBox {
    public final ParsableByteArray payload;

    public ByteArrayBox(int id, ParsableByteArray payload) {
        super(id, 0);
        this.payload = payload;
    }
}
