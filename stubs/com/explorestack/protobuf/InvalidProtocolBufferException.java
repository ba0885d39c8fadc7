// Stand-in for the shaded protobuf runtime's parse error (com.explorestack.protobuf).
package com.explorestack.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
