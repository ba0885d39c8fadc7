package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.pipeline.PipelinePhase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object SharedObjects {
    /** Hands each received response to its block; a response that it gives back replaces the received one. */
    @JvmField
    val afterPrepare = object : ClientHook<MergedSuspendBlock> {
        override fun install(client: HttpClient, handler: MergedSuspendBlock) {
            client.receivePipeline.intercept(HttpReceivePipeline.After) { response ->
                val replaced = suspendCoroutineUninterceptedOrReturn<Any?> { handler(response, it) }
                if (replaced is HttpResponse) proceedWith(replaced)
            }
        }
    }

    /** Hands an error of sending a request to its handler, which gives back the error to throw. */
    @JvmField
    val requestError = object : ClientHook<CallErrorHandler> {
        override fun install(client: HttpClient, handler: CallErrorHandler) {
            client.requestPipeline.intercept(HttpRequestPipeline.Before) {
                try {
                    proceed()
                } catch (cause: Throwable) {
                    throw handler(context, cause) ?: return@intercept
                }
            }
        }
    }

    /** Hands an error of receiving a response body to its handler, which gives back the error to throw. */
    @JvmField
    val receiveError = object : ClientHook<CallErrorHandler> {
        override fun install(client: HttpClient, handler: CallErrorHandler) {
            val phase = PipelinePhase("BeforeReceive")
            client.responsePipeline.insertPhaseBefore(HttpResponsePipeline.Receive, phase)
            client.responsePipeline.intercept(phase) {
                try {
                    proceed()
                } catch (cause: Throwable) {
                    throw handler(context.request, cause) ?: return@intercept
                }
            }
        }
    }
}
