/*
 * Decoder exposing its Json instance and current JSON tree.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public interface JsonDecoderBridge extends Decoder, ElementDecoder {
    kotlinx.serialization.json.Json getJson();

    JsonNode getJsonTree();
}
