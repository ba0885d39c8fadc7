package unnamed

import kotlinx.serialization.SerializationException

/** JSON that a format can't read or a schema that it can't use. */
class JsonFormatException(message: String) : SerializationException(message)
