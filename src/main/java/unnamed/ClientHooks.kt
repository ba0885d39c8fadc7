/*
 * Installs a Ktor client hook in a new phase placed right after the request pipeline's Render
 * phase, where the body has already become OutgoingContent.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelinePhase

object ClientHooks {
    /** Hands each rendered request body to its handler; a non-null result replaces the body. */
    @JvmField
    val prepare = object : ClientHook<PrepareHandler> {
        override fun install(client: HttpClient, handler: PrepareHandler) {
            val phase = PipelinePhase("AfterRender")
            client.requestPipeline.insertPhaseAfter(HttpRequestPipeline.Render, phase)
            // Other bodies, and a null handler result, leave the request unchanged. proceedWith
            // hands the new body to the remaining phases.
            client.requestPipeline.intercept(phase) { content ->
                if (content is OutgoingContent) handler(context, content)?.let { proceedWith(it) }
            }
        }
    }
}
