/*
 * Scans the JSON text forward from position. peekNextToken skips whitespace and classifies the
 * next character without consuming it. consume checks one structural character and steps past it,
 * while consumeString and consumeLiteral read whole values. Every failure goes through fail, which
 * throws SerializationException with the current offset.
 */
package unnamed

import kotlinx.serialization.SerializationException

/**
 * Reads JSON text token by token. peekNextToken names the class of the next token: 0 a literal,
 * 1 a string, 4 a comma, 5 a colon, 6 and 7 an object's start and end, 8 and 9 an array's start
 * and end, 10 the end of the input.
 */
class JsonLexer(val source: String) {
    var position = 0

    fun peekNextToken(): Byte {
        while (position < source.length && source[position].isWhitespace()) position++
        if (position >= source.length) return 10
        return when (source[position]) {
            '"' -> 1
            ',' -> 4
            ':' -> 5
            '{' -> 6
            '}' -> 7
            '[' -> 8
            ']' -> 9
            else -> 0
        }
    }

    fun consume(token: Byte) {
        if (peekNextToken() != token) fail("Expected token $token")
        // Advances exactly one character. For a string token (1), this steps only past the opening
        // quote, and consumeString reads the rest.
        position++
    }

    fun consumeString(): String {
        consume(1)
        val out = StringBuilder()
        while (true) {
            if (position >= source.length) fail("Unexpected end of string")
            val c = source[position++]
            when (c) {
                '"' -> return out.toString()
                '\\' -> {
                    if (position >= source.length) fail("Unexpected end of string")
                    // Known letters become control characters. Any other escaped character, such
                    // as a quote, backslash or slash, is appended as itself.
                    when (val e = source[position++]) {
                        'n' -> out.append('\n')
                        't' -> out.append('\t')
                        'r' -> out.append('\r')
                        'b' -> out.append('\b')
                        'f' -> out.append('\u000C')
                        'u' -> {
                            if (position + 4 > source.length) fail("Unexpected end of escape")
                            // Four hex digits become one UTF-16 unit, so 0041 gives 'A'. Non-hex
                            // digits make toInt throw NumberFormatException rather than
                            // SerializationException.
                            out.append(source.substring(position, position + 4).toInt(16).toChar())
                            position += 4
                        }
                        else -> out.append(e)
                    }
                }
                else -> out.append(c)
            }
        }
    }

    fun consumeLiteral(): String {
        // Called only for its skipping of leading whitespace; the returned token class is ignored.
        peekNextToken()
        val start = position
        // A literal runs until a structural character, a quote, whitespace or the end of input. In
        // "true," it stops before the comma, and an empty run fails.
        while (position < source.length && source[position] !in ",:{}[]\" \t\r\n") position++
        if (start == position) fail("Expected a literal")
        return source.substring(start, position)
    }

    fun fail(message: String): Nothing = throw SerializationException("$message at offset $position")
}
