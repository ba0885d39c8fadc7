package unnamed;

import kotlinx.serialization.KSerializer;

/** One cached serializer, which may be null. */
public final class SerializerHolder {
    public final KSerializer serializer;

    public SerializerHolder(KSerializer serializer) {
        this.serializer = serializer;
    }
}
