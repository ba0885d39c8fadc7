// Stand-in for the consent SDK's HTTP error body (com.usercentrics.sdk.domain.api.http.HttpErrorResponse):
// the server's error message (field a), read from the body's "message" by its serializer.
package com.usercentrics.sdk.domain.api.http;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

import java.util.Collections;

public final class HttpErrorResponse {
    public final String a;

    public HttpErrorResponse(String message) {
        this.a = message;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The stub makes serializer() a static method of a nested class and has no Companion
         * field, whereas a Kotlin companion is compiled to a static Companion field whose
         * serializer() is an instance method; Java's HttpErrorResponse.Companion.serializer()
         * compiles against either.
         */
        public static KSerializer<HttpErrorResponse> serializer() {
            return new KSerializer<HttpErrorResponse>() {
                @Override
                public SerialDescriptor getDescriptor() {
                    return JsonObject.Companion.serializer().getDescriptor();
                }

                @Override
                public HttpErrorResponse deserialize(Decoder decoder) {
                    JsonElement message = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement()).get("message");
                    return new HttpErrorResponse(message == null ? null : JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(message)));
                }

                @Override
                public void serialize(Encoder encoder, HttpErrorResponse value) {
                    ((JsonEncoder) encoder).encodeJsonElement(new JsonObject(value.a == null ? Collections.emptyMap()
                            : Collections.singletonMap("message", JsonElementKt.JsonPrimitive(value.a))));
                }
            };
        }
    }
}
