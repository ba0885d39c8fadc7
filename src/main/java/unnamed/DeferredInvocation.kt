/*
 * Wraps one deferred call as a no-argument function: a constructor stores a case number and three
 * untyped values, and invoke later casts those values and passes them to the static call the case
 * selects. The four constructors differ only in parameter order and in whether the case is given,
 * and each assigns fields by name, so a constructor's argument order never changes which field a
 * value lands in. Each case expects particular types in particular fields, and a value of another
 * type, or null where a non-null type is cast, makes invoke throw.
 */
package unnamed

import android.content.Context
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.enums.GeofenceTransitionType
import com.braze.events.BrazePushEvent
import com.braze.events.IValueCallback
import com.braze.models.inappmessage.IInAppMessage
import com.braze.requests.util.RequestTarget
import com.braze.ui.banners.BannerView
import com.braze.unity.utils.MessagingUtils
import com.google.protobuf.Internal
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.IlrdListener
import org.json.JSONObject

// Runs one of several captured calls, chosen by caseId.
class DeferredInvocation : () -> Any? {
    /**
     * Selects the branch in invoke; any value outside 0 to 12 falls to the last branch.
     */
    val caseId: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(second: bo.app.o3?, first: String?, third: Any?) {
        caseId = 4
        this.second = second
        this.first = first
        this.third = third
    }

    constructor(caseId: Int, second: Any?, third: Any?, first: String?) {
        this.caseId = caseId
        this.second = second
        this.third = third
        this.first = first
    }

    constructor(caseId: Int, first: Any?, second: Any?, third: Any?) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: String?, caseId: Int, second: String?, third: Any?) {
        this.caseId = caseId
        this.third = third
        this.first = first
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Field order differs per case, so the same field may be the first argument in one case
        // and the last in another; case 1, for example, passes second, third, first.
        return when (caseId) {
            0 -> BannerView.g(first as String, second as String, third as String)
            1 -> Braze.h3(second as Braze, third as (Any?) -> Unit, first as String)
            2 -> Braze.k1(first as String, second as GeofenceTransitionType, third as Braze)
            3 -> Braze.z3(first as List<String>, second as Braze, third as IValueCallback<*>)
            4 -> CachedConfigurationProvider.f(second as bo.app.o3, first as String, third)
            5 -> MessagingUtils.g(third as BrazePushEvent, first as String, second as String)
            6 -> com.braze.communication.b.a(first as RequestTarget, second as Map<*, *>, third as JSONObject)
            7 -> {
                val adapters = first as Internal.ListAdapter<Any?, Any?>
                val context = second as Context
                val listener = (third as com.moloco.sdk.internal.ilrd.p).a as IlrdListener
                val list = ArrayList<Any>()
                // Providers are added in a fixed order, the MAX check first and then LEVEL_PLAY.
                // With both present the list holds two providers in that order, and with neither
                // it is empty.
                if (adapters.contains(com.moloco.sdk.i2.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    list.add(com.moloco.sdk.internal.ilrd.provider.c(context, listener))
                }
                if (adapters.contains(com.moloco.sdk.i2.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    list.add(com.moloco.sdk.internal.ilrd.provider.f(context, listener))
                }
                // Returns a read-only copy of the collected providers.
                list.toList()
            }
            8 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j.b(
                first as Context,
                second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j,
                third as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r
            )
            9 -> com.braze.storage.f.a(third as Context, first as String, second as String)
            10 -> bo.app.g8.a(first as bo.app.g8, second as Class<*>, third)
            11 -> bo.app.n.a(first as List<*>, second as List<*>, third as Set<*>)
            12 -> bo.app.r2.a(second as bo.app.r2, third as IInAppMessage, first as String)
            else -> bo.app.r2.a(second as bo.app.r2, third as bo.app.f4, first as String)
        }
    }
}
