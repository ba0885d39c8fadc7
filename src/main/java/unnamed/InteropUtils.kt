package unnamed

import com.google.common.base.Function
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

object InteropUtils {
    /** The WebView's object behind the handler, seen through the given boundary interface. */
    @JvmStatic
    fun castBoundary(type: Class<*>, handler: InvocationHandler?): Any? =
        handler?.let { Proxy.newProxyInstance(type.classLoader, arrayOf(type), it) }

    /** The future's result mapped by fn on executor. */
    @JvmStatic
    fun transform(future: ListenableFuture<*>, fn: Function<Any?, Any?>, executor: Executor): ListenableFuture<Any?> =
        @Suppress("UNCHECKED_CAST")
        Futures.transform(future as ListenableFuture<Any?>, fn, executor)
}
