package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

/** Gives the serializer of a class, made once and kept. */
public interface SerializerCache {
    KSerializer serializerFor(KClass kClass);
}
