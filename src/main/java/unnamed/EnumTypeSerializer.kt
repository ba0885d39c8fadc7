package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Serializes the constants of one enum by name. Its descriptor is the one it was given, or else one
 * made on first use with an element for each constant (SwitchInvokeFunction opcode 20).
 */
class EnumTypeSerializer(
    serialName: String,
    @JvmField val enumValues: Array<out Enum<*>>,
    @JvmField val cachedDescriptor: SerialDescriptor? = null
) {
    val descriptor: SerialDescriptor by lazy { SwitchInvokeFunction(20, this, serialName).invoke() as SerialDescriptor }
}
