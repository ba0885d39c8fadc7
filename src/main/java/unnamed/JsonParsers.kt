package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** The consent SDK's JSON parser: unknown keys are skipped. */
object JsonParsers {
    @JvmField
    val instance = Parser(Json { ignoreUnknownKeys = true })

    class Parser(private val json: Json) {
        fun decode(text: String, serializer: KSerializer<Any?>): Any? = json.decodeFromString(serializer, text)
    }
}
