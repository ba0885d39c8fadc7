package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

/** The naming rules of a JSON format for a descriptor. */
object JsonNamingRules {
    /** The naming strategy that applies to the descriptor's elements: a class's only. */
    @JvmStatic
    fun check(json: JsonCodec, descriptor: SerialDescriptor): ((String) -> String)? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null
}
