/*
 * Runs one action chosen by switchId, casting receiver to the type that case expects; a receiver
 * of the wrong type for its switchId fails with ClassCastException. Cases either return a computed
 * value (a list, view, dimension, string or object) or run a side effect and return Unit. receiver
 * and switchId are fixed at construction, so an instance performs the same action on every invoke.
 * Any switchId without its own case, including negatives, reaches the final branch.
 */
package unnamed

import android.content.res.Configuration
import android.view.inputmethod.BaseInputConnection
import android.webkit.ConsoleMessage


import com.explorestack.protobuf.adcom.Context
import com.lorlatro.animalkingdomraid.pras.R
import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.ui.components.UCTextView

import io.bidmachine.AdResponseCacheParamsCollector

import java.util.ArrayList

class DispatchingFunction02(
    val receiver: Any?,
    val switchId: Int
) : LambdaBase<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                // For each entry of tcfData.e, sorted by DispatchingComparator(23), keeps the
                // items of tcfData.b_3 whose c is in the entry's d and the items of tcfData.c
                // whose c is in its e. If neither list matches anything, consented is false.
                val tcfData = (receiver as TcfConsentInfo).tcfData
                val stacks = tcfData.e.sortedWith(DispatchingComparator(23))
                val items = ArrayList<TcfStackState>()
                for (stack in stacks) {
                    val purposes = ArrayList<TCFPurpose>()
                    for (purpose in tcfData.b_3) {
                        if (stack.d.contains(purpose.c)) {
                            purposes.add(purpose)
                        }
                    }
                    val features = ArrayList<TCFSpecialFeature>()
                    for (feature in tcfData.c) {
                        if (stack.e.contains(feature.c)) {
                            features.add(feature)
                        }
                    }
                    // A stack counts as consented once any of its purposes or special features is.
                    val consented = purposes.any { it.e == true } || features.any { it.e == true }
                    items.add(TcfStackState(consented, stack))
                }
                return items.toList()
            }
            1 -> return receiver as ProvidedInstance
            // false is BaseInputConnection's fullEditor flag, so the connection is not a full
            // editor.
            2 -> return BaseInputConnection((receiver as Quadruple).second as android.view.View, false)
            3 -> return SourceWrapper((receiver as SourceHolder).source)
            4 -> return (receiver as FirstLayerPopupView).resources
                .getDimensionPixelOffset(R.dimen.ucFirstLayerPopupMargin)
            // getDimensionPixelOffset truncates to whole pixels; this case instead uses
            // getDimension then toInt, which also truncates toward zero.
            5 -> return (receiver as CardContainerView).context.resources
                .getDimension(R.dimen.ucCardVerticalMargin).toInt()
            6 -> with(receiver as Quadruple) {
                // fourth must be a LazyValue whose value is a ValueSource, and get() is called
                // again on every invocation.
                return ((fourth as LazyValue).value as ValueSource).get()
            }
            7 -> {
                (receiver as ClickAction).invoke()
                return Unit
            }
            8 -> return (receiver as FirstLayerCardsView).resources
                .getDimensionPixelOffset(R.dimen.ucFirstLayerCardsVerticalMargin)
            9 -> return (receiver as LinkItemView).findViewById<UCTextView>(R.id.ucLinkText)
            10 -> {
                val settings = (receiver as ConsentSettingsHolder).settings
                val storage = settings.storage
                // A stored name is converted by EnumNames.toConstantName, the key is removed, and
                // the name is parsed with valueOf. The key is removed before valueOf runs, so a
                // name matching no UiVariant is already gone when valueOf throws
                // IllegalArgumentException. No stored name, or a null conversion, yields
                // "predefined".
                val name = storage.preferences.getString("ui_variant", null)
                return (name?.let { EnumNames.toConstantName(it) }?.run {
                    storage.removeKey("ui_variant")
                    UiVariant.valueOf(this)
                })?.name
                    ?: "predefined"
            }
            11 -> {
                ConsentEvents.mediationResult.emit(receiver as MediationResultPayload)
                return Unit
            }
            12 -> {
                (receiver as DeferredAction).invoke()
                return Unit
            }
            13 -> {
                ConsentEvents.consentUpdated.emit(receiver as UpdatedConsentPayload)
                return Unit
            }
            14 -> {
                val retry = receiver as RetryState
                // handled is set before the callback runs, so it stays true even if onRetry
                // throws.
                retry.handled = true
                (retry.onRetry as Function0<*>).invoke()
                return Unit
            }
            15 -> {
                (receiver as LoadingViewModel).isLoading.value = true
                return Unit
            }
            16 -> return io.bidmachine.util.taskmanager.coroutine.a(
                (receiver as AdResponseCacheParamsCollector).ioDispatcher
            )
            17 -> {
                (receiver as Context.Device.Builder).setIfa("00000000-0000-0000-0000-000000000000")
                return Unit
            }
            // String.replace with ignoreCase false removes every exact-case occurrence of the
            // prefix, not only a leading one.
            18 -> return (receiver as ConsoleMessage).message().replace("AppodealAlert:", "", false)
            19 -> {
                // Values follow the Configuration orientation constants: orientation 2 gives
                // "onConfigurationChanged: LANDSCAPE", and 3 or any other unlisted value gives
                // UNKNOWN.
                val orientation = (receiver as Configuration).orientation
                return "onConfigurationChanged: ".plus(
                    when (orientation) {
                        0 -> "UNDEFINED"
                        1 -> "PORTRAIT"
                        2 -> "LANDSCAPE"
                        else -> "UNKNOWN"
                    }
                )
            }
            20 -> return ScopeFactory.create(
                JobFactory.newJob().plus((receiver as io.bidmachine.internal.z).a_4)
            )
            21 -> {
                val source = (receiver as io.bidmachine.internal.s0).c
                var parsed: Any? = null
                // A null or empty source skips parsing and returns null. Any Throwable from
                // parsing goes to the call in the catch block, and the result also stays null.
                if (source != null && source.length != 0) {
                    try {
                        parsed = io.bidmachine.media3.common.audio.c.U(source)
                    } catch (e: Throwable) {
                        io.bidmachine.core.a.d.g(e)
                    }
                }
                return parsed
            }
            22 -> {
                (receiver as io.bidmachine.media3.common.util.n).run()
                return Unit
            }
            23 -> {
                (receiver as PendingTask).run()
                return Unit
            }
            24 -> {
                val context = (receiver as io.bidmachine.nativead.view.d).context
                return io.bidmachine.rendering.b.a(io.bidmachine.internal.e0.a(context))
            }
            25 -> return io.bidmachine.rendering.internal.groups.a(
                (receiver as io.bidmachine.rendering.model.d).i
            )
            26 -> return ((receiver as io.bidmachine.rendering.internal.repository.k).a_4 as Function0<*>)
                .invoke() as io.bidmachine.util.cache.n
            27 -> {
                val state = receiver as io.bidmachine.rendering.internal.state.LazyStateHolder
                // Builds a new StateObserver on every invocation from the holder and its
                // trackerBase.
                return io.bidmachine.rendering.internal.state.StateObserver(state, state.trackerBase)
            }
            28 -> {
                (receiver as io.bidmachine.rendering.internal.view.privacy.e).onCloseClickListener.invoke()
                return Unit
            }

            else -> {
                (receiver as io.bidmachine.rendering.view.b).dismiss()
                // Reached by every switchId not listed above, after dismiss() is called on the
                // receiver.
                return Unit
            }
        }
    }
}
