/*
 * One shared logger, named for Ktor's default transformers plug-in.
 */
package unnamed

import io.ktor.util.logging.KtorSimpleLogger
import org.slf4j.Logger

object ClientLogging {
    @JvmField
    val logger: Logger = KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers")
}
