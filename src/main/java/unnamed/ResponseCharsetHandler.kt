package unnamed

import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.statement.HttpResponse
import io.ktor.http.charset
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.toByteArray
import java.nio.charset.Charset

/** Reads a body asked for as a String in the response's charset, or in the fallback when it names none. */
class ResponseCharsetHandler(private val fallback: Charset, @JvmField val completion: Any?) :
    suspend (TransformResponseBodyContext, HttpResponse, ByteReadChannel, TypeInfo) -> Any? {
    override suspend fun invoke(
        context: TransformResponseBodyContext,
        response: HttpResponse,
        content: ByteReadChannel,
        requestedType: TypeInfo
    ): Any? {
        if (requestedType.type != String::class) {
            return null
        }
        return String(content.toByteArray(), response.charset() ?: fallback)
    }
}
