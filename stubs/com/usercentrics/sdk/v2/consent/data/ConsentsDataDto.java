// Stand-in for the consent SDK's stored-consents body (com.usercentrics.sdk.v2.consent.data.ConsentsDataDto):
// the controller id (required) and each template's consent status, read by its serializer.
package com.usercentrics.sdk.v2.consent.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConsentsDataDto {
    public final String controllerId;
    public final Map<String, Boolean> consents;

    public ConsentsDataDto(String controllerId, Map<String, Boolean> consents) {
        this.controllerId = controllerId;
        this.consents = consents;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Unlike the serializer that kotlinx.serialization generates for the SDK's class, which
         * works with any format, this one casts the decoder and encoder to their JSON kinds, so
         * only a JSON format can use it. Its descriptor is that of a plain JSON object, not one
         * that names the class's fields.
         */
        public static KSerializer<ConsentsDataDto> serializer() {
            return new KSerializer<ConsentsDataDto>() {
                @Override
                public SerialDescriptor getDescriptor() {
                    return JsonObject.Companion.serializer().getDescriptor();
                }

                @Override
                public ConsentsDataDto deserialize(Decoder decoder) {
                    JsonObject body = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
                    JsonElement id = body.get("controllerId");
                    if (id == null) {
                        throw new SerializationException("Field 'controllerId' is required");
                    }
                    Map<String, Boolean> consents = new LinkedHashMap<>();
                    JsonElement list = body.get("consents");
                    if (list != null) {
                        for (Map.Entry<String, JsonElement> entry : JsonElementKt.getJsonObject(list).entrySet()) {
                            consents.put(entry.getKey(), JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(entry.getValue())));
                        }
                    }
                    return new ConsentsDataDto(JsonElementKt.getJsonPrimitive(id).getContent(), consents);
                }

                @Override
                public void serialize(Encoder encoder, ConsentsDataDto value) {
                    Map<String, JsonElement> consents = new LinkedHashMap<>();
                    value.consents.forEach((key, status) -> consents.put(key, JsonElementKt.JsonPrimitive(status)));
                    Map<String, JsonElement> body = new LinkedHashMap<>();
                    body.put("controllerId", JsonElementKt.JsonPrimitive(value.controllerId));
                    body.put("consents", new JsonObject(consents));
                    ((JsonEncoder) encoder).encodeJsonElement(new JsonObject(body));
                }
            };
        }
    }
}
