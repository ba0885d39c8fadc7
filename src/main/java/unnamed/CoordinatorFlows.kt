package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** kotlinx Flow operators under the names that DataSourceCoordinator calls. */
object FlowOps {
    @JvmStatic
    fun catchErrors(stream: Flow<Any?>, handler: suspend FlowCollector<Any?>.(Throwable) -> Unit): Flow<Any?> =
        stream.catch(handler)
}

object FlowFactory {
    /** A stream that buffers up to [capacity] posted values for its collectors. */
    @JvmStatic
    fun buffer(context: CoroutineContext, overflow: BufferOverflow?, capacity: Int): Flow<Any?> =
        MutableSharedFlow<Any?>(0, capacity, overflow ?: BufferOverflow.SUSPEND)
}

object StateCollector {
    /** The flow that [task] emits into, run in [context]; with [conflate] a slow collector sees only the latest. */
    @JvmStatic
    fun collectState(context: CoroutineContext, conflate: Boolean, task: suspend FlowCollector<Any?>.() -> Unit): Flow<Any?> {
        val stream = flow(task).flowOn(context)
        return if (conflate) stream.conflate() else stream
    }
}

/** Maps a value posted to the coordinator's error stream to the message that it reports. */
class ErrorMapper(val coordinator: DataSourceCoordinator, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = if (value is Throwable) value.message ?: value.toString() else value
}

/** Turns a failure inside the coordinator's error stream into one more reported message. */
class ErrorHandler(val coordinator: DataSourceCoordinator, val kind: Int) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) =
        collector.emit(error.message ?: error.toString())
}

/** Loads the coordinator's data: emits every value of the data source. */
class LoaderTask(val kind: Int, val source: DataSource, val coordinator: DataSourceCoordinator) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(source.getData())
}
