/*
 * Reads one JSON element as a three-argument suspend lambda, choosing how to read it from the
 * token the lexer peeks next. Only the readObject branch can suspend, so label records whether
 * invokeSuspend is starting (0) or resuming after readObject (1).
 */
package unnamed

import kotlin.coroutines.Continuation

class JsonReadSuspendLambda(
    val json: JsonStreamReader,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), TriFunction<Any?, Any?, Any?, Any?> {

    var label: Int = 0
    var scope: DefaultsMarkerBase? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each invoke builds a fresh instance that takes p1 as scope and p3 as completion; p2 is
        // ignored.
        val use = JsonReadSuspendLambda(json, p3 as Continuation<Any?>?)
        use.scope = p1 as DefaultsMarkerBase?
        return use.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val hk = CoroutineMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val lexer = json.lexer as JsonLexer
                val scope = this.scope
                val value = lexer.peekNextToken()
                return when (value) {
                    1.toByte() ->
                        json.readValue(true)
                    0.toByte() ->
                        json.readValue(false)
                    6.toByte() -> {
                        // scope is cleared and label set to 1 before the call, so a resumption
                        // enters the label-1 branch with the element as result.
                        this.scope = null
                        this.label = 1
                        val element = JsonStreamReader.readObject(json, scope, this)
                        if (element === hk) hk else element as kotlinx.serialization.json.JsonElement
                    }
                    8.toByte() ->
                        json.readArray()
                    else -> lexer.fail("Can't begin reading element, unexpected token")
                }
            }
            1 -> {
                return result.getOrThrow() as kotlinx.serialization.json.JsonElement
            }
            else -> Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }

}
