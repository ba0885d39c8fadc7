package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

/** Decodes the elements of a structure one by one. */
public interface ElementDecoder extends CompositeDecoder {
}
