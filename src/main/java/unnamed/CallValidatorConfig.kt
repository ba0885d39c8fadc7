package unnamed

import io.ktor.client.statement.HttpResponse

/** Settings of the call validator plug-in: response validators and exception handlers. */
class CallValidatorConfig {
    @JvmField var expectSuccess = true
    @JvmField val validators = mutableListOf<suspend (HttpResponse) -> Unit>()
    @JvmField val exceptionHandlers = mutableListOf<suspend (Throwable) -> Unit>()
}
