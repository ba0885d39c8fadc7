/*
 * Runs one of 28 unrelated one-shot tasks, chosen by the integer kind, against a payload whose
 * expected type differs for each kind. A call to invoke first goes through create, which builds a
 * fresh block with the same payload and kind for the new completion. invokeSuspend on that copy
 * then runs only the selected branch. Payload and kind are fixed at construction and are the only
 * state the branches share. Most branches finish with Unit, while a few return a value of their
 * own: a callable's result, the payload, a bitmap, a token result or a resolved type.
 */
package unnamed

import android.graphics.BitmapFactory
import android.util.Base64

import com.moloco.sdk.acm.services.ApplicationLifecycleObserver
import com.moloco.sdk.internal.MolocoLogger
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import androidx.lifecycle.Lifecycle

import kotlin.coroutines.Continuation

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import okio.blackholeSink
import okio.buffer

import org.json.JSONObject

/**
 * Suspend block whose work is selected by [kind] and which operates on [payload].
 */
class SuspendBlock(@JvmField val payload: Any?, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 4, so the payload is later invoked as a no-argument function by branch 4.
     */
    constructor(function: Function0<*>, completion: Continuation<Any?>?) : this(function, completion, 4)

    /**
     * The value argument is ignored. Kinds 0 to 26 are copied unchanged, and any other kind
     * becomes 27, which still reaches the else branch of invokeSuspend.
     */
    public override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return when (kind) {
            // Kind 4 goes through the secondary constructor, so a payload that is not a Function0
            // fails here with ClassCastException rather than later.
            4 -> SuspendBlock(payload as Function0<*>, completion as Continuation<Any?>?)
            in 0..26 -> SuspendBlock(payload, completion as Continuation<Any?>?, kind)
            else -> SuspendBlock(payload, completion as Continuation<Any?>?, 27)
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // Runs the fresh copy, not this instance, seeded with a successful Unit result.
        return (create(scope, continuation as Continuation<Any?>) as SuspendBlock).invokeSuspend(Result.success(Unit))
    }

    /**
     * No branch reads the result argument. Each branch casts payload to its own type, so a payload
     * that does not match its kind throws ClassCastException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val sideEffect = payload as SessionBufferHandler
                val store = sideEffect.storage as DeviceStorage
                val entries = store.readSessionBuffer()
                // The stored buffer is emptied before any entry is handled, so entries whose
                // handling throws are not kept in storage for a later run.
                store.writeSessionBuffer(emptyList<Any?>())
                for (entry in entries as List<StorageSessionEntry>) {
                    sideEffect.handle(entry.b_3, entry.a)
                }
            }
            1 -> {
                val dispatcher = payload as ConsentsBufferDispatcher
                val store = dispatcher.storage as DeviceStorage
                // Entries are dispatched in the order given by the comparator built with mode 3.
                // Unlike kind 0, this branch does not clear the buffer.
                for (entry in store.readConsentsBuffer().a.sortedWith(EntryComparator(3)) as List<ConsentsBufferEntry>) {
                    ConsentsBufferDispatcher.dispatch(dispatcher, entry.b_3)
                }
            }
            2 -> {
                // The callable's result becomes the block's result, and any exception it throws
                // propagates to the caller.
                return (payload as Callable<*>).call()
            }
            3 -> {
                val sink = payload as JournaledDiskCache
                // Holding the cache's monitor keeps trimming and rebuilding from interleaving with
                // other code that synchronizes on the same cache.
                synchronized(sink) {
                    // Does nothing when the cache is not yet initialized or is already closed.
                    if (!sink.initialized || sink.closed) {
                        return Unit
                    }
                    try {
                        sink.trimToSize()
                    } catch (_: IOException) {
                        // A failed trim is only recorded in a flag, so the rebuild step below
                        // still runs.
                        sink.mostRecentTrimFailed = true
                    }
                    try {
                        // A rebuild happens only at 2000 or more operations since the last one: at
                        // 1999 the journal is left as it is.
                        if (sink.operationsSinceRebuild >= 2000) {
                            sink.rebuildJournal()
                        }
                    } catch (_: IOException) {
                        sink.mostRecentRebuildFailed = true
                        // After a failed rebuild the writer is swapped for a buffered sink that
                        // discards its input, so later journal writes do not throw.
                        sink.journalWriter = blackholeSink().buffer()
                    }
                }
            }
            4 -> {
                (payload as Function0<*>).invoke()
            }
            5 -> {
                val interactor = payload as StorageCleaner
                val store = interactor.keyValueStore
                // Keys are collected first and deleted in a second loop, so no key is deleted
                // while the listed keys are still being iterated.
                val values = (store as KeyValueStorage).listKeys("")
                if (values != null) {
                    val others = ArrayList<Any?>()
                    for (value in values) {
                        val str = value as String
                        // currentKey() is called again for each key, and only keys that differ
                        // from it are marked for deletion.
                        if (str != interactor.currentKey()) {
                            others.add(value)
                        }
                    }
                    for (other in others) {
                        store.deleteKey(other as String)
                    }
                } else {
                    // When no key list is available this branch returns null instead of Unit.
                    return null
                }
            }
            6 -> {
                // Returns the payload unchanged.
                return payload
            }
            7 -> {
                val tcfDataController = payload as TcfController
                tcfDataController.initializer.initialize()
                // The policy version is set to 5 only when it differs, and always before the
                // string is built, so the built string carries that version.
                if (tcfDataController.tcModel.policyVersion.value != 5) {
                    tcfDataController.tcModel.setPolicyVersion(PolicyVersion(5))
                }
                val tcString = tcfDataController.buildTCString()
                tcfDataController.applyTCString(tcString)
                val fieldStore = tcfDataController.storage as DeviceStorage
                val dependencies = tcfDataController.disclosedVendors
                val legacyStorage = tcfDataController.settings.acString
                // The new string is applied to the controller before it is saved together with the
                // disclosed vendors and the settings' acString.
                fieldStore.saveTCFData(StorageTCF(tcString, dependencies, legacyStorage))
                // Listeners are notified last, after the data has been saved.
                tcfDataController.notifyTCFChanged()
            }
            8 -> {
                val bytes = payload as ByteArray
                // decodeByteArray returns null rather than throwing when the bytes cannot be
                // decoded, which is why the null check follows.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                if (bitmap != null) {
                    return bitmap
                }
                // If raise returns instead of throwing, the branch yields null.
                Failures.raise("Cannot decode the image byte array as a Bitmap")
                return null
            }
            9 -> {
                val controller = payload as TargetRequestManager
                // Coil's dispose() cancels the request's job, then removes the target and the
                // delegate from the lifecycle. The delegate class is internal to Coil, public on the JVM.
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                controller.currentRequest?.dispose()
                // Dropping the reference means a later run does not dispose the same request
                // again.
                controller.currentRequest = null
            }
            10 -> {
                val eventRepository = (payload as com.moloco.sdk.acm.eventprocessing.h).a as com.moloco.sdk.acm.eventprocessing.c
                eventRepository.a()
            }
            11 -> {
                val observer = payload as ApplicationLifecycleObserver
                observer.a.a()
            }
            12 -> {
                val observer = payload as com.moloco.sdk.acm.eventprocessing.d
                // compareAndSet lets exactly one caller move the flag from false to true, so the
                // observer is added to the lifecycle and the start is logged at most once, even
                // with concurrent runs.
                if ((observer.d_3 as AtomicBoolean).compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.b.b("ApplicationLifecycleObserver", "Start observing application lifecycle events")
                    (observer.b_3 as Lifecycle).addObserver(observer.c_3 as ApplicationLifecycleObserver)
                }
            }
            13 -> {
                val token = payload as String
                return try {
                    // The expiry is read from the "exp" claim of the token's encoded payload part.
                    val tokenWithoutPrefix = token.split(':')[1].split(".")[1]
                    // Flag 0 is Base64.DEFAULT. A malformed segment throws and is handled by the
                    // catch below.
                    val decoded = Base64.decode(tokenWithoutPrefix, 0)
                    val decodedString = decoded.decodeToString()
                    // The exp value is read as a long and passed on without conversion.
                    val expTimestampInMilliSeconds = JSONObject(decodedString).getLong("exp")
                    com.moloco.sdk.internal.n0(com.moloco.sdk.internal.bidtoken.a(expTimestampInMilliSeconds))
                } catch (exception: Exception) {
                    // Any failure becomes the failure result with the exception text and -1.
                    // Examples are a token with no ':' or no second '.'-separated part, bad
                    // Base64, invalid JSON or a missing "exp".
                    com.moloco.sdk.internal.m0(com.moloco.sdk.internal.w(exception.toString(), -1))
                }
            }
            14 -> {
                val aggregator = payload as com.moloco.sdk.internal.error.crash.b
                // A non-null saved handler marks the crash handler as installed. The previous
                // default handler is stored before it is replaced.
                if (aggregator.b == null) {
                    aggregator.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a(aggregator))
                }
            }
            15 -> {
                val service = payload as com.moloco.sdk.internal.ilrd.p
                // The lazy list is built on first access and reused afterwards.
                val iterator = (service.d as Lazy<*>).value as List<com.moloco.sdk.internal.ilrd.n>
                for (domain in iterator) {
                    val domainState = domain.state.value as com.moloco.sdk.internal.ilrd.t
                    // A state of type q only logs its a value. A state of type r is skipped. Any
                    // other state that is neither s nor r throws.
                    if (domainState is com.moloco.sdk.internal.ilrd.q) {
                        MolocoLogger.warn("IlrdService", "Failed to subscribe to " + domain.a() + " ILRD: " + domainState.a)
                    } else if (domainState is com.moloco.sdk.internal.ilrd.s) {
                        // The exception from b() is logged, but the domain is added to the set and
                        // its event flow is collected in the service scope only when b() succeeds.
                        val listenerResult = domain.b()
                        val exception = listenerResult.exceptionOrNull()
                        if (exception != null) {
                            MolocoLogger.warn("IlrdService", "Failed to subscribe to " + domain.a() + " ILRD: " + exception)
                        }
                        if (listenerResult.isSuccess) {
                            (service.e as MutableSet<Any?>).add(domain)
                            val event = domain.c()
                            val action = ListenerBlock(service, null, 14)
                            // Each event is handled by a ListenerBlock of kind 14 running in the
                            // service's scope.
                            event.onEach(action).launchIn(service.scope)
                        }
                    } else if (domainState !is com.moloco.sdk.internal.ilrd.r) {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            16 -> {
                val persistence = payload as com.moloco.sdk.internal.services.init.InitCache
                // Removes every stored entry in a single edit and commits it. The returned boolean
                // is not checked.
                persistence.preferences.edit().clear().commit()
            }
            17 -> {
                val renderer = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0
                val type = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0.a(renderer.c.a)
                // The resolved type is cached on the renderer before it is logged and returned.
                renderer.g_2 = type
                MolocoLogger.debug("AggregatedFullscreenAd", "Native ad resolved creativeType: $type")
                return type
            }
            18 -> {
                // Does nothing.
                return Unit
            }
            19 -> {
                val task = payload as io.bidmachine.nativead.tasks.ImageDownloadTask
                val force = task.callback
                val tasks = force.c_3 as io.bidmachine.AdProcessor
                (tasks.state as CopyOnWriteArrayList<Any?>).remove(task)
                // The task is removed from the pending list before the check, so the check sees
                // the list without it.
                tasks.checkLoadFinished()
            }
            20 -> {
                val executable = payload as io.bidmachine.nativead.tasks.j
                executable.c.b(executable)
            }
            21 -> {
                val task = payload as io.bidmachine.nativead.tasks.ImageDownloadTask
                (task.callback as io.bidmachine.nativead.tasks.k).r(task)
            }
            22 -> {
                // Returns the payload's r() result.
                return (payload as io.bidmachine.rendering.internal.adform.a).r()
            }
            23 -> {
                return (payload as io.bidmachine.rendering.internal.b).element
            }
            24 -> {
                val observer = payload as com.moloco.sdk.acm.eventprocessing.d
                // Each stored animation is cancelled before the map is cleared.
                for (entry in (observer.d as ConcurrentHashMap<*, *>).entries) {
                    (entry.value as io.bidmachine.rendering.internal.animation.Animation).cancel()
                }
                (observer.d as ConcurrentHashMap<*, *>).clear()
            }
            25 -> {
                val controllerInstance = payload as io.bidmachine.rendering.internal.controller.z
                val blocks = controllerInstance.p as CopyOnWriteArrayList<Any>
                val stateMachine = controllerInstance.c_3
                val ads = controllerInstance.t().b.d
                // The checks run in a fixed order. An empty ad list is reported as an error with
                // code 3 before any state is consulted. Only when b() is false is d() tried.
                if (ads.isEmpty()) {
                    controllerInstance.d(io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec("AdPhase does not contain any ads part", 3))
                } else if (stateMachine.b()) {
                    // The controller is handed to d_3 only when c(true) also returns true.
                    if (stateMachine.c(true)) {
                        controllerInstance.d_3.b(controllerInstance)
                    }
                } else if (stateMachine.d()) {
                    // Blocks are appended to the existing list, and an empty list right after this
                    // is reported as error code 3.
                    blocks.addAll(controllerInstance.b(ads, io.bidmachine.rendering.internal.controller.i(controllerInstance, 0)))
                    if (blocks.isEmpty()) {
                        controllerInstance.d(io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec("No supported ads found for the given parameters", 3))
                    } else {
                        val linearAds = controllerInstance.t().b.e
                        // Linear ads and companion ads are built only when at least one block was
                        // found.
                        controllerInstance.q.addAll(controllerInstance.b(linearAds, io.bidmachine.rendering.internal.controller.i(controllerInstance, 1)))
                        val companionAds = controllerInstance.t().b.f
                        val companionRenderers = controllerInstance.r as CopyOnWriteArrayList<Any>
                        companionRenderers.addAll(companionAds.map { companionAd ->
                            io.bidmachine.rendering.internal.i(companionAd, controllerInstance.a(companionAd.a))
                        })
                    }
                }
            }
            26 -> {
                // Passes the payload, as a File, to e0.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.e0(payload as File)
            }
            else -> {
                // The counter is shared with the delete filter and is later passed into the log
                // message.
                val counter = CleanupCounter(0)
                val cache = payload as DownloadCache
                val path = cache.directory as File?
                val deleteFilter = CacheFileFilter(counter, 13)
                // The directory is scanned only when it is set and g0 accepts it.
                if (path != null && com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.g0(path)) {
                    try {
                        val children = path.listFiles()
                        if (children != null) {
                            for (child in children) {
                                // Null children are skipped, and e0 is applied only to children
                                // the filter accepts.
                                if (child != null && (deleteFilter(child) as Boolean)) {
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.e0(child)
                                }
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }
                // Logging runs even when the scan was skipped or threw, because any Throwable from
                // the scan is swallowed.
                val logger = cache.logger as io.bidmachine.util.log.b
                logger.b("DownloadManager", io.bidmachine.util.cache.i(counter, 1))
            }
        }
        // Every branch that does not return early ends here with Unit.
        return Unit
    }

}
