/*
 * Builds a kotlinx JsonElement tree from one shared lexer: readArray and readObject call read for
 * each nested element, and readValue makes primitives from scalar tokens. Each call continues from
 * wherever the previous one left the lexer.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Builds a JSON tree from a lexer; each element is read by a JsonReadSuspendLambda step. */
class JsonStreamReader(@JvmField val lexer: JsonLexer) {
    // A value, a name or a token read ahead and not yet handed out.
    @JvmField var pendingValue: Any? = null
    @JvmField var pendingName: String? = null
    @JvmField var pendingToken: Any? = null

    fun read(): JsonElement = JsonReadSuspendLambda(this, null).invoke(null, Unit, null) as JsonElement

    /**
     * Strings become string primitives; other literals are tried as null, then true or false, then
     * a Long, then a Double. For example, "12" gives 12L, "1.5" gives 1.5, and "abc" goes to
     * lexer.fail.
     */
    fun readValue(isString: Boolean): JsonElement {
        if (isString) return JsonPrimitive(lexer.consumeString())
        val literal = lexer.consumeLiteral()
        return when {
            literal == "null" -> JsonNull
            literal == "true" || literal == "false" -> JsonPrimitive(literal.toBoolean())
            else -> JsonPrimitive(literal.toLongOrNull() ?: literal.toDoubleOrNull() ?: lexer.fail("Unexpected literal '$literal'"))
        }
    }

    /**
     * Token 8 starts the array, and an immediate token 9 gives an empty array. Otherwise items are
     * read for as long as token 4 follows each one.
     */
    fun readArray(): JsonElement {
        lexer.consume(8)
        val items = ArrayList<JsonElement>()
        if (lexer.peekNextToken() != 9.toByte()) {
            do {
                items.add(read())
            } while (lexer.peekNextToken() == 4.toByte() && lexer.consume(4) == Unit)
        }
        lexer.consume(9)
        return JsonArray(items)
    }

    companion object {
        @JvmStatic
        fun readObject(reader: JsonStreamReader, scope: DefaultsMarkerBase?, continuation: Continuation<Any?>): Any? {
            val lexer = reader.lexer
            lexer.consume(6)
            // Insertion order keeps the keys in source order, and a repeated key keeps its first
            // position but takes the last value.
            val entries = LinkedHashMap<String, JsonElement>()
            if (lexer.peekNextToken() != 7.toByte()) {
                do {
                    val key = lexer.consumeString()
                    lexer.consume(5)
                    entries[key] = reader.read()
                } while (lexer.peekNextToken() == 4.toByte() && lexer.consume(4) == Unit)
            }
            lexer.consume(7)
            return JsonObject(entries)
        }
    }
}
