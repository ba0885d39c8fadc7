// Stand-in for the Moloco ad SDK: its protobuf encoder.
package com.moloco.sdk.internal.services.proto;

public final class ProtoService {
}
