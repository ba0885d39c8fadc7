package unnamed

/** A JSON format with its settings. */
class JsonCodec(@JvmField val configuration: JsonCodecSettings)

/** How a JSON format names properties: namingStrategy maps a property name to its JSON key. */
class JsonCodecSettings(@JvmField val namingStrategy: ((String) -> String)?)
