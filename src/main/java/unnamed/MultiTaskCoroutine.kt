/*
 * Runs nineteen unrelated task bodies through one coroutine class: taskId picks the body, and the
 * three untyped slots arg0, arg1 and arg2 carry its inputs. A caller builds an instance with its
 * captured values; invoke then calls create, which copies those values into a fresh instance bound
 * to the new completion. For ids 1, 7, 8, 17 and any id above 17, create also stores the receiver
 * value in arg0. invokeSuspend ignores the resumed result and passes the slots to runMultiTask,
 * which calls the matching top-level function. The bodies cover preference writes, consent
 * mediation, starting an activity, reading XML text, posting controller actions, decoding images,
 * and loading or saving cached media metadata.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.safedk.android.utils.Logger
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.mediation.data.ConsentApplied
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.v2.settings.data.CCPASettings

import java.io.File
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * One suspend block shared by several unrelated tasks; [taskId] selects the task and
 * [arg0], [arg1] and [arg2] hold its captured values.
 */
class MultiTaskCoroutine : SuspendTaskBase, Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction. It selects both the cast pattern in create and the body in
     * runMultiTask. Any value outside 0..17 takes the final branch of each, which leads to task18.
     */
    @JvmField
    val taskId: Int

    /**
     * A var because create assigns it after construction for ids 1, 7, 8, 17 and the else branch.
     * For those ids it holds the receiver passed to invoke rather than a captured value.
     */
    @JvmField
    var arg0: Any? = null

    /**
     * Which argument lands in which slot depends on the constructor used. A slot that a
     * constructor does not fill stays null until create sets it.
     */
    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    constructor(
        controller: io.bidmachine.rendering.internal.controller.z?,
        name: String?,
        completion: TaskContinuation?,
        extra: Any?,
        taskId: Int
    ) : super(2, completion) {
        // Used by ids 10 to 12. Note that completion comes before extra in the parameter list, so
        // the create branches for those ids pass arg2 after completion.
        this.taskId = taskId
        arg0 = controller
        arg1 = name
        arg2 = extra
    }

    constructor(first: Any?, second: Any?, completion: TaskContinuation?, taskId: Int) : super(2, completion) {
        // arg0 is left null here. The callers that need it (ids 1, 8, 17 and the else branch) set
        // it afterwards inside an also block.
        this.taskId = taskId
        arg1 = first
        arg2 = second
    }

    constructor(first: Any?, second: Any?, third: Any?, completion: TaskContinuation?, taskId: Int) : super(2, completion) {
        // The general three-slot form, used by most ids, including 5 where arg0 may hold a value
        // of any type.
        this.taskId = taskId
        arg0 = first
        arg1 = second
        arg2 = third
    }

    constructor(parser: XmlPullParser?, completion: TaskContinuation?, target: TextRef?) : super(2, completion) {
        // The id is fixed to 7. The parser and the text target take arg1 and arg2, which leaves
        // arg0 free for the scope that create assigns.
        taskId = 7
        arg1 = parser
        arg2 = target
    }

    /**
     * Builds a new instance for each start, carrying the same captured slots and the new
     * completion. A slot of the wrong type fails here with ClassCastException before any body
     * runs. For id 1 with key K and value 5L, create(prefs, c) yields an instance with arg0=prefs,
     * arg1=K and arg2=5L, so task1 later writes 5 under K into prefs.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation = when (taskId) {
        0 -> MultiTaskCoroutine(arg0 as ResponseHandler?, arg1 as ResponseReader?, arg2 as HttpURLConnection?, completion, 0)
        1 -> MultiTaskCoroutine(arg1 as Preferences.Key<*>?, arg2 as Long?, completion, 1).also { it.arg0 = value }
        2 -> MultiTaskCoroutine(arg0 as ConsentMediator?, arg1 as ArrayList<*>?, arg2 as GranularSignals?, completion, 2)
        3 -> MultiTaskCoroutine(
            arg0 as com.moloco.sdk.internal.publisher.c0?,
            arg1 as com.moloco.sdk.internal.publisher.e0?,
            arg2 as com.moloco.sdk.internal.ortb.model.y?,
            completion,
            3
        )
        4 -> MultiTaskCoroutine(
            arg0 as com.moloco.sdk.internal.publisher.l1?,
            arg1 as com.moloco.sdk.internal.d0?,
            arg2 as com.moloco.sdk.internal.ortb.model.h?,
            completion,
            4
        )
        // arg0 is passed through without a cast because task5 branches on its runtime type.
        5 -> MultiTaskCoroutine(arg0, arg1 as com.moloco.sdk.internal.services.e?, arg2 as String?, completion, 5)
        6 -> MultiTaskCoroutine(
            arg0 as Context?,
            arg1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s?,
            arg2 as String?,
            completion,
            6
        )
        7 -> MultiTaskCoroutine(arg1 as XmlPullParser?, completion, arg2 as TextRef?).also { it.arg0 = value }
        8 -> MultiTaskCoroutine(
            arg1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n?,
            arg2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u?,
            completion,
            8
        ).also { it.arg0 = value }
        9 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.nativead.tasks.VastAdLoader?,
            arg1 as Uri?,
            arg2 as io.bidmachine.iab.vast.VastRequest?,
            completion,
            9
        )
        10 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.rendering.internal.controller.z?,
            arg1 as String?,
            completion,
            arg2 as io.bidmachine.util.f?,
            10
        )
        11 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.rendering.internal.controller.z?,
            arg1 as String?,
            completion,
            arg2 as io.bidmachine.iab.utils.j?,
            11
        )
        12 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.rendering.internal.controller.z?,
            arg1 as String?,
            completion,
            arg2 as String?,
            12
        )
        13 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.h1?,
            arg1 as Array<Any?>?,
            arg2 as io.bidmachine.rendering.model.z?,
            completion,
            13
        )
        14 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.rendering.internal.meanbackground.u?,
            arg1 as Bitmap?,
            arg2 as Rect?,
            completion,
            14
        )
        15 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.rendering.internal.repository.k?,
            arg1 as io.bidmachine.rendering.model.l?,
            arg2 as BitmapFactory.Options?,
            completion,
            15
        )
        16 -> MultiTaskCoroutine(
            arg0 as io.bidmachine.rendering.model.y0?,
            arg1 as io.bidmachine.rendering.internal.repository.k?,
            arg2 as io.bidmachine.media3.exoplayer.audio.f?,
            completion,
            16
        )
        17 -> MultiTaskCoroutine(arg1 as File?, arg2 as io.bidmachine.util.cache.MediaFileMetadataManager?, completion, 17).also { it.arg0 = value }
        else -> MultiTaskCoroutine(
            arg1 as io.bidmachine.util.cache.MediaFileMetadataManager?,
            arg2 as io.bidmachine.util.cache.MediaFileMetadata?,
            completion,
            18
        ).also { it.arg0 = value }
    }

    /**
     * Casts the receiver to the type its task expects: WorkScope for ids 0 and 2,
     * MutablePreferences for 1, a companion event for 8, and CoroutineScope for the rest. It then
     * runs the new instance at once with a Unit result and returns whatever the body returns. For
     * ids whose create branch does not set arg0, the receiver is only cast and then dropped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (taskId) {
        0, 2 -> (create(p1 as WorkScope?, p2 as Continuation<*>) as MultiTaskCoroutine).invokeSuspend(Result.success(Unit))
        1 -> (create(p1 as MutablePreferences?, p2 as Continuation<*>) as MultiTaskCoroutine).invokeSuspend(Result.success(Unit))
        8 -> (create(
            p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e?,
            p2 as Continuation<*>
        ) as MultiTaskCoroutine).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiTaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    /**
     * Every body runs to the end in one call and returns its value directly, so the result
     * parameter is never read.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = runMultiTask(taskId, arg0, arg1, arg2)

    companion object {
        // Logs a fixed message before each call. A null intent returns without starting anything;
        // otherwise the activity is started from the given context.
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) return;
            context.startActivity(intent);
        }
    }
}

/**
 * Ids 0 to 17 map to the function with the same number. Every other id, including 18, goes to
 * task18.
 */
internal fun runMultiTask(taskId: Int, arg0: Any?, arg1: Any?, arg2: Any?): Any? = when (taskId) {
    0 -> task0(arg0, arg1, arg2)
    1 -> task1(arg0, arg1, arg2)
    2 -> task2(arg0, arg1, arg2)
    3 -> task3(arg0, arg1, arg2)
    4 -> task4(arg0, arg1, arg2)
    5 -> task5(arg0, arg1, arg2)
    6 -> task6(arg0, arg1, arg2)
    7 -> task7(arg0, arg1, arg2)
    8 -> task8(arg0, arg1, arg2)
    9 -> task9(arg0, arg1, arg2)
    10 -> task10(arg0, arg1, arg2)
    11 -> task11(arg0, arg1, arg2)
    12 -> task12(arg0, arg1, arg2)
    13 -> task13(arg0, arg1, arg2)
    14 -> task14(arg0, arg1, arg2)
    15 -> task15(arg0, arg1, arg2)
    16 -> task16(arg0, arg1, arg2)
    17 -> task17(arg0, arg1, arg2)
    else -> task18(arg0, arg1, arg2)
}

/**
 * Reads the connection's response through ResponseReader.readResponse and hands the result to the
 * handler. The arg1 slot is only cast.
 */
private fun task0(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val function1 = arg0 as ResponseHandler
    val extensions = arg1 as ResponseReader
    val task = arg2 as HttpURLConnection
    function1.invoke(ResponseReader.readResponse(task))


    return Unit
}

/**
 * Writes the Long under the key into the preferences received as the receiver. The cast to
 * Key<Long> is unchecked, so a key of another value type is not caught at this point.
 */
private fun task1(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    (arg0 as MutablePreferences).set(arg1 as Preferences.Key<Long>, arg2 as Long)
    return Unit
}

/**
 * Builds the mediation result from a list of service consents in three steps. First it creates
 * granular outcomes from the signals, if any are present. Next it adds one outcome per service
 * consent, routed either to the partner applier or to a registry target. Finally it logs every
 * outcome and converts the list into a MediationResultPayload. Granular outcomes always come
 * before per-service outcomes in the result.
 */
private fun task2(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val controller = (arg0 as ConsentMediator).container
    val ccpaSettings: CCPASettings? = (controller.settingsState.value as SettingsSnapshot).settings.d
    // Only set when CCPA applies; a denial then overrides every service consent
    val ccpaConsent: Boolean? = when {
        // ccpaConsent stays null when the settings have no CCPA section or its h flag is false.
        // Otherwise it takes the stored c value, with null treated as false.
        ccpaSettings != null && ccpaSettings.h -> {
            val hVar = (controller.ccpaState.value as CcpaStore).current().c
            hVar ?: false
        }
        else -> null
    }
    val consents = arg1 as ArrayList<*>
    // Capacity comes from the list size (10 when no size is known) and is never below 16.
    // Duplicate ids keep their first position in the LinkedHashMap but take the last consent
    // value.
    val capacity = MapCapacity.forSize(CollectionSizes.sizeOrDefault(consents, 10))
    val map = LinkedHashMap<String, Boolean>(if (capacity < 16) 16 else capacity)

    for (o3 in consents) {
        val usercentricsServiceConsent: UsercentricsServiceConsent = o3 as UsercentricsServiceConsent
        map.put(usercentricsServiceConsent.a, usercentricsServiceConsent.b)
    }
    val m = arg2 as GranularSignals?
    val regulation = (controller.optionsState.value as ConsentOptions).regulation
    val mediationApplier = controller.mediationState.value as MediationApplier
    val registry = mediationApplier.registry
    val list = ArrayList<ConsentOutcome>()
    val keySet = map.keys
    // From this quadruple the code uses the second element as the partner applier, the third as
    // the list of purpose ids that applier accepts, and the fourth as the key of its service.
    // contains is true only when that key appears among the consents.
    val adjustEntry = registry.fourth as Quadruple
    val partnerApplier = adjustEntry.second as PartnerConsentApplier
    val adjust = adjustEntry.fourth as String
    val contains = keySet.contains(adjust)
    if (m != null) {
        val list3 = ArrayList<ConsentOutcome>()
        val linkedHashSet = LinkedHashSet<Int>()
        for (o in registry.third as List<*>) {
            val target = o as MediationTarget
            val e1 = target.purposeId()
            if (e1 != null) {
                // A target without a purpose id, or whose purpose has no signal in m, produces no
                // granular outcome.
                val num = m.purposes.get(e1) as PurposeSignal?
                val granular: GranularConsent? = when (num) {
                    null -> null
                    else -> {
                        val applies = m.applies
                        GranularConsent(applies, m.matches(num, 9, 10), m.matches(num, 1), m.matches(num, 1, 7), m.matches(num, 3, 4))
                    }
                }

                if (granular != null) {
                    val applied = target.applyGranular(granular)
                    val uVar = StringConcat.concat(target.displayName(), " (Granular Signal)")
                    list3.add(ConsentOutcome(uVar, applied, null, null, granular, 12))
                    // The partner outcome is added at most once per purpose id, which the set
                    // enforces. For a purpose id missing from the quadruple's third list, the
                    // outcome is recorded as false without calling the applier.
                    if (contains && !linkedHashSet.contains(e1)) {
                        val boolean = when {
                            !(adjustEntry.third as List<*>).contains(e1) -> false
                            else -> partnerApplier.applyAdjustGranular(granular)
                        }
                        list3.add(ConsentOutcome(StringConcat.concat(target.displayName(), " (Adjust Signal)"), boolean, null, null, granular, 12))
                        linkedHashSet.add(e1)
                    }
                }
            }
        }
        list.addAll(list3)
    }
    val list4 = ArrayList<ConsentOutcome>()
    for (entry in map.entries) {
        val key = entry.key
        var vBool = entry.value
        // Truth table: a true consent stays true; a false consent becomes !ccpaConsent. So with
        // ccpaConsent=false a denied service is reported as true, and with ccpaConsent=true it
        // stays false.
        if (ccpaConsent != null) {
            vBool = when {
                vBool -> true
                else -> !ccpaConsent
            }
        }
        if (contains) {
            // This routing applies only when the partner key is present. The eleven listed keys go
            // to the partner applier under fixed partner codes and skip the registry lookup
            // through continue. When contains is false, the same keys fall through to the registry
            // lookup instead.
            if (listOf("Jy6PlrM3", "weoN4Lb_MjWLuu", "ocv9HNX_g", "S1_9Vsuj-Q", "t-TPeXsRi", "QcD9GVNXZ", "tMLzMavbHZoxW0", "6-qobRfu", "Skj79NodobQ", "HJSPc4ids-Q", "gUbemZYaQwqxss").contains(key)) {
                // The first listed key has no branch of its own. It reaches a partner call only if
                // it equals adjust; otherwise it gets the UNKNOWN outcome with applied false.
                val p6 = when (key) {
                    adjust -> {
                        PartnerOutcome("Adjust", partnerApplier.applyAdjust(vBool))
                    }
                    "weoN4Lb_MjWLuu" -> {
                        PartnerOutcome("AppleAds", partnerApplier.applyPartner("apple_ads", vBool))
                    }
                    "ocv9HNX_g" -> {
                        PartnerOutcome("Facebook", partnerApplier.applyPartner("facebook", vBool))
                    }
                    "S1_9Vsuj-Q" -> {
                        PartnerOutcome("GoogleAds", partnerApplier.applyPartner("adwords", vBool))
                    }
                    "t-TPeXsRi" -> {
                        PartnerOutcome("GoogleMarketingPlatform", partnerApplier.applyPartner("google_marketing_platform", vBool))
                    }
                    "QcD9GVNXZ" -> {
                        PartnerOutcome("Snapchat", partnerApplier.applyPartner("snapchat", vBool))
                    }
                    "tMLzMavbHZoxW0" -> {
                        PartnerOutcome("Tencent", partnerApplier.applyPartner("tencent", vBool))
                    }
                    "6-qobRfu" -> {
                        PartnerOutcome("TikTokSan", partnerApplier.applyPartner("tiktok_san", vBool))
                    }
                    "Skj79NodobQ" -> {
                        PartnerOutcome("Twitter", partnerApplier.applyPartner("twitter", vBool))
                    }
                    "HJSPc4ids-Q" -> {
                        PartnerOutcome("YahooGemini", partnerApplier.applyPartner("yahoo_gemini", vBool))
                    }
                    "gUbemZYaQwqxss" -> {
                        PartnerOutcome("YahooJapanSearch", partnerApplier.applyPartner("yahoo_japan_search", vBool))
                    }
                    else -> {
                        PartnerOutcome("UNKNOWN", false)
                    }
                }
                list4.add(ConsentOutcome(p6.name, p6.applied, key, vBool, null, 16))
                continue
            }
        }
        // Keys missing from registry.second are dropped without any outcome. The result can
        // therefore hold fewer per-service entries than the consent list.
        when (val re = (registry.second as Map<*, *>)[key] as MediationTarget?) {
            null -> {
                Unit
            }
            else -> {
                val booleanB = re.applyConsent(vBool, regulation)
                val uValue = re.displayName()
                list4.add(ConsentOutcome(uValue, booleanB, key, vBool, null, 16))
            }
        }
    }
    list.addAll(list4)
    // Three message forms exist: failure, granular success, and plain success. The consent value
    // is only read in the plain form, where it is never null because every list4 entry stores
    // vBool.
    for (outcome in list) {
        val e = outcome.granular
        val a2 = outcome.name
        val uSBoolean = e != null
        val s = when {
            !outcome.applied -> {
                listOf("[Mediation] ", a2, " - Unable to pass", if (uSBoolean) " Granular" else "", " consent. Please, report this issue to Usercentrics. https://usercentricssupport.zendesk.com/hc/en-us/requests/new").joinToString("")
            }
            else -> {
                when {
                    uSBoolean -> {
                        "[Mediation] Applied Granular Consent to " + a2 + " - " + e
                    }
                    else -> {
                        // Uses Locale.ROOT so that "true" becomes "TRUE" whatever the device
                        // locale is.
                        val upperChars: String = outcome.consent.toString().uppercase(Locale.ROOT)
                        "[Mediation] Applied " + a2 + " - Consent is " + upperChars
                    }
                }
            }
        }
        mediationApplier.logger.a(s, null)
    }
    // Granular outcomes carry a null id and a null consent. Here these become an empty string and
    // false.
    val list5 = ArrayList<ConsentApplied>(CollectionSizes.sizeOrDefault(list, 10))
    for (lg02 in list) {
        list5.add(ConsentApplied(lg02.name, lg02.templateId ?: "", lg02.consent ?: false, lg02.applied))
    }
    return MediationResultPayload(list5)
}

/**
 * Sets c0Var.k to true before notifying. It builds ad info from c0Var.b together with yVar.b and
 * yVar.e. The second argument to callback.c is null when c0.a returns null or any link in d.d.d is
 * null.
 */
private fun task3(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val c0Var = arg0 as com.moloco.sdk.internal.publisher.c0
    c0Var.k = true
    val callback = arg1 as com.moloco.sdk.internal.publisher.e0
    val b2 = c0Var.b
    val yVar = arg2 as com.moloco.sdk.internal.ortb.model.y
    val adInfo = createAdInfo(b2, yVar.b, yVar.e)
    val d = com.moloco.sdk.internal.publisher.c0.a(c0Var, c0Var.m)
    val a = d?.d?.d
    callback.c(adInfo, a)


    return Unit
}

/**
 * l1Var must also be an e0; otherwise the cast throws before a is called.
 */
private fun task4(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val l1Var = arg0 as com.moloco.sdk.internal.publisher.l1
    val callback = arg1 as com.moloco.sdk.internal.d0
    (l1Var as com.moloco.sdk.internal.publisher.e0).a(callback, arg2 as com.moloco.sdk.internal.ortb.model.h)


    return Unit
}

/**
 * Int, String, Float and Boolean are stored with their native setters. Double and Long are stored
 * as text, so 3L is read back as the string "3". Any other type, including null, only logs a
 * warning. Each branch opens its own editor, and apply writes to disk asynchronously.
 */
private fun task5(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val sharedPreferences = (arg1 as com.moloco.sdk.internal.services.e).a
    val str = arg2 as String

    when (val obj = arg0) {

        is Int -> {
            sharedPreferences.edit().putInt(str, obj).apply()
        }
        is String -> {
            sharedPreferences.edit().putString(str, obj).apply()
        }
        is Float -> {
            sharedPreferences.edit().putFloat(str, obj).apply()
        }
        is Boolean -> {
            sharedPreferences.edit().putBoolean(str, obj).apply()
        }
        is Double -> {
            sharedPreferences.edit().putString(str, obj.toString()).apply()
        }
        is Long -> {
            sharedPreferences.edit().putString(str, obj.toString()).apply()
        }
        else -> MolocoLogger.warn("ContentValues", "Unexpected value type: $obj for key: $str")
    }
    return Unit
}

/**
 * Builds an explicit intent for VastActivity from activityConfig and the optional bundle id, then
 * starts it.
 */
private fun task6(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val context = arg0 as Context

    val intent = Intent(context, VastActivity::class.java).apply {
        val activityConfig = arg1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.s
        val bundleId = arg2 as String?

        putExtra("START_MUTED", activityConfig.a)
        putExtra("CLOSE_DELAY_SECONDS", activityConfig.d)
        putExtra("DEC_DELAY_SECONDS", activityConfig.e)
        val skipEnabled = activityConfig.b
        // SKIP_ENABLED is omitted when the value is null, so the receiving activity can tell
        // "absent" apart from false.
        if (skipEnabled != null) {
            putExtra("SKIP_ENABLED", skipEnabled)
        }
        putExtra("SKIP_DELAY_SECONDS", activityConfig.c)
        putExtra("AUTO_STORE_ON_SKIP", activityConfig.f)
        putExtra("AUTO_STORE_ON_COMPLETE", activityConfig.g)


        // Mapping Android Inline to extra data for adrenderer
        activityConfig.i?.let {
            putExtra("ANDROID_INLINE_ENABLED", it.a)
            putExtra("ANDROID_INLINE_URL", it.b)
        }

        // Mapping Android Auto-Inline to extra data for adrenderer
        activityConfig.j?.let {
            // Whenever the auto-inline config exists, its enabled extra is always true. The
            // clickthrough and force-fullscreen extras are added only when those values are
            // non-null.
            putExtra("ANDROID_AUTOINLINE_ENABLED", true)
            putExtra("ANDROID_AUTOINLINE_SKIP", it.a)
            putExtra("ANDROID_AUTOINLINE_EVENTLINK", it.b)
            it.c?.let { url -> putExtra("ANDROID_AUTOINLINE_CLICKTHROUGH", url) }
            it.d?.let { forceFullscreen -> putExtra("ANDROID_AUTOINLINE_FORCE_FULLSCREEN", forceFullscreen) }
        }

        // Mapping Bundle ID to extra data for adrenderer
        bundleId?.let { putExtra("BUNDLE_ID", it) }

        // Assigning flags replaces any previous flags. FLAG_ACTIVITY_NEW_TASK is required by
        // Android when the context is not an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Start VastActivity
    MultiTaskCoroutine.safedkStartActivity(context, intent)

    return Unit
}

private fun task7(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    ScopeState.ensureActive(arg0 as CoroutineScope)
    val parser = arg1 as XmlPullParser
    // When l1.i reports true, the parser first advances to the next tag, and only then are the
    // event checks applied.
    if (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1.i(parser)) {
        parser.nextTag()
    }

    // An exhausted document ends quietly, but any other event that is not START_TAG throws.
    if (parser.eventType == XmlPullParser.END_DOCUMENT) {
        return Unit
    }

    if (parser.eventType != XmlPullParser.START_TAG) {
        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
    }

    // Reads the text of the current tag and skips any nested child tags
    val startTagLevel = parser.depth
    // Relative depth 0 covers text and the closing tag of the current element; children at depth 1
    // are passed to l1.l; deeper events are simply stepped over. For <Tag> a </Tag>, the value
    // becomes "a" and the END_TAG at the same depth returns.
    while (parser.depth >= startTagLevel) {
        when (parser.depth - startTagLevel) {
            0 -> when {
                parser.eventType != XmlPullParser.START_TAG -> {
                    if (parser.eventType == XmlPullParser.TEXT) {
                        // Blank text is ignored, so whitespace between child tags cannot overwrite
                        // a value. When several non-blank texts occur, the last one wins.
                        parser.text?.takeIf { it.isNotBlank() }?.let {
                            val b = parser.text
                            (arg2 as TextRef).value = b.trim()
                        }
                    }

                    if (parser.eventType == XmlPullParser.END_TAG) {
                        return Unit
                    }
                }
            }
            1 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1.l(parser)
        }
        parser.next()
    }
    return Unit
}

/**
 * Dispatches on the companion event held in arg0. Event d optionally calls y.g with uFVar's list,
 * then passes c(e) to nVar.e. Event a passes a.a to nVar.e. Event c calls uFVar.D() first, then
 * passes b.a. Event b only destroys arg2.a and does not call nVar.e. Any other type throws.
 */
private fun task8(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val nVar = arg1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.n
    val uFVar = nVar.b
    when (arg0) {
        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d -> {
            if (uFVar != null) {
                val e0 = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0.Companion
                val list = uFVar.d as List<*>?
                if (list != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.g(
                        uFVar.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1,
                        list,
                        e0,
                        12
                    )
                }
            }
            val e = arg0.a
            nVar.e(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c(e))
            return Unit
        }
        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a -> {
            nVar.e(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a)
            return Unit
        }

        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c -> {
            uFVar?.D()
            nVar.e(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a)
            return Unit
        }
        is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b -> {
            (arg2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u).a.destroy()
            return Unit
        }
        else -> {
            throw NoWhenBranchMatchedException()
            return null
        }
    }
}

/**
 * Does nothing when the loader has no callback.
 */
private fun task9(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val task = arg0 as io.bidmachine.nativead.tasks.VastAdLoader
    task.callback?.onVastLoaded(arg1 as Uri, arg2 as io.bidmachine.iab.vast.VastRequest)


    return Unit
}

/**
 * Looks up the element by name with controller.n. A miss is reported through z.g. A match of the
 * expected type posts a q object with selector 0 to the main thread. Any other type is reported
 * through z.h together with the name of the expected type. task11 and task12 follow the same
 * pattern.
 */
private fun task10(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val controller = arg0 as io.bidmachine.rendering.internal.controller.z
    val caller = arg1 as String
    when (val sVar = controller.n(caller)) {
        null -> {

            io.bidmachine.rendering.internal.controller.z.g(controller, "onClickResolved", caller)
            return Unit
        }
        is io.bidmachine.rendering.internal.s -> {
            val paramsClick = arg2 as io.bidmachine.util.f
            val x = io.bidmachine.rendering.internal.controller.q(0, sVar, paramsClick)
            val x1 = x
            io.bidmachine.util.MainThread.post(x1)


            return Unit
        }
        else -> {
            io.bidmachine.rendering.internal.controller.z.h(controller, "onClickResolved", caller, "TargetObject")
            return Unit
        }
    }
}

/**
 * Same lookup pattern as task10, but the expected type is adform.a and q is built with selector 1.
 */
private fun task11(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val zVar = arg0 as io.bidmachine.rendering.internal.controller.z
    val str = arg1 as String
    when (val it = zVar.n(str)) {
        null -> {
            io.bidmachine.rendering.internal.controller.z.g(zVar, "simulateClick", str)
            return Unit
        }
        is io.bidmachine.rendering.internal.adform.a -> {
            val clickParams = arg2 as io.bidmachine.iab.utils.j
            val x = io.bidmachine.rendering.internal.controller.q(1, it, clickParams)
            val x1 = x
            io.bidmachine.util.MainThread.post(x1)
            return Unit
        }
        else -> {
            io.bidmachine.rendering.internal.controller.z.h(zVar, "simulateClick", str, "AdElement")
            return Unit
        }
    }
}

/**
 * Same lookup pattern as task10, but the expected type is rendering.internal.q and q is built with
 * selector 2. Here the extra value may be null.
 */
private fun task12(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val zVar = arg0 as io.bidmachine.rendering.internal.controller.z
    val str = arg1 as String
    when (val item = zVar.n(str)) {
        null -> {

            io.bidmachine.rendering.internal.controller.z.g(zVar, "start", str)
            return Unit
        }
        is io.bidmachine.rendering.internal.q -> {
            val callback = arg2 as String?
            val x = io.bidmachine.rendering.internal.controller.q(2, item, callback)
            val x1 = x
            io.bidmachine.util.MainThread.post(x1)
            return Unit
        }
        else -> {
            io.bidmachine.rendering.internal.controller.z.h(zVar, "start", str, "Startable")
            return Unit
        }
    }
}

/**
 * Prepends the event to the arguments and decides whether to intercept it. When it is not
 * intercepted, the listeners stored for the event in h1.g receive the original arguments, without
 * the prepended event.
 */
private fun task13(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val h1Var = arg0 as io.bidmachine.h1
    val bVar = h1Var.c as io.bidmachine.rendering.internal.animation.b
    val args = arg1 as Array<Any?>
    val arrayList = ArrayList<Any?>(args.asList())
    val zVar = arg2 as io.bidmachine.rendering.model.z
    arrayList.add(0, zVar)
    val aVar = bVar.a
    var intercepted = false


    val obj = arrayList.getOrNull(0)

    // Animation events are swallowed while an animation runs on the current view or the event's view
    if (obj is io.bidmachine.rendering.model.z) {
        val obj2 = arrayList.getOrNull(1)

        // The check runs only when the first original argument is an Int view id and the event is
        // in b.c. A current view id of null or -1 counts as no view. Example: current id -1, view
        // id 7 with a running entry in aVar.d gives intercepted=true.
        if (obj2 is Int && io.bidmachine.rendering.internal.animation.b.c.contains(obj)) {
            val currentViewId = bVar.b.invoke() as Int?
            val z = when {
                currentViewId == null || currentViewId == -1 -> {
                    false
                }
                else -> {
                    val aVar2 = (aVar.d as ConcurrentHashMap<*, *>)[currentViewId] as io.bidmachine.rendering.internal.animation.a?
                    aVar2 != null && aVar2.e.get()
                }
            }
            val aVar3 = (aVar.d as ConcurrentHashMap<*, *>)[obj2] as io.bidmachine.rendering.internal.animation.a?

            val z2 = aVar3 != null && aVar3.e.get()

            intercepted = z || z2
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.U(
                "AdAnimationEventInterceptor",
                "Intercept result=" + intercepted + "; eventType=" + obj + "; viewId=" + obj2,
                false
            )
        }
    }
    when {
        intercepted -> {
            return Unit
        }
        else -> {
            // When the event has no listener list, nothing is called.
            val mutableList = (h1Var.g as Map<*, *>)[zVar] as List<*>?

            if (mutableList != null) {
                io.bidmachine.h1.a(h1Var, mutableList, zVar, *args)
            }
            return Unit
        }
    }
}

/**
 * Returns the Int from meanColor, boxed as the coroutine result.
 */
private fun task14(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val background = arg0 as io.bidmachine.rendering.internal.meanbackground.u
    val i = background.meanColor(arg1 as Bitmap, arg2 as Rect)


    return i
}

/**
 * Converts the data with n.i(2, data) and decodes the bytes into a bitmap. Null bytes, a thrown
 * error, or a null bitmap from decodeByteArray all produce the same failure Result. Both outcomes
 * are returned wrapped in a Result rather than thrown.
 */
private fun task15(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val yVar = arg1 as io.bidmachine.rendering.model.l
    val data = yVar.b
    val options = arg2 as BitmapFactory.Options
    var decodeByteArray: Bitmap? = null
    val bArr = io.bidmachine.util.n.i(2, data)
    if (bArr != null) {
        decodeByteArray = try {
            BitmapFactory.decodeByteArray(bArr, 0, bArr.size, options)
        } catch (error: Throwable) {
            null
        }
    }


    return when {
        decodeByteArray == null -> {
            Result.failure<Bitmap>(Exception("Can't decode image from base64"))
        }
        else -> {

            Result.success(decodeByteArray)
        }
    }
}

private fun task16(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val kVar = arg1 as io.bidmachine.rendering.internal.repository.k
    val fVar = arg2 as io.bidmachine.media3.exoplayer.audio.f
    // Uses the first entry of y0.b as the request string; first() throws NoSuchElementException
    // when b is empty.
    val str = (arg0 as io.bidmachine.rendering.model.y0).b.first() as String
    val hVar = io.bidmachine.media3.exoplayer.dash.h(25)
    val e = io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec("Uri is null", 3)
    val hashMap = HashMap<String, String>()
    val hashMap2 = HashMap<String, String>()
    val scope = kVar.b
    val b = kVar.c
    // The listener combines fVar, the default error e, and kVar's b and c.
    val listener = com.moloco.sdk.internal.publisher.nativead.n(fVar, e, scope, b)
    val loader = io.bidmachine.rendering.utils.RedirectingUrlRequest(str, hashMap, hashMap2, hVar, listener)

    // Cancel any pending load before scheduling a new one on the shared executor
    val executor = io.bidmachine.rendering.utils.RedirectingUrlRequest.dispatcher
    val previousExecutor = loader.taskManager
    val previousTask = loader.controller
    if (previousExecutor != null && previousTask != null) {
        previousExecutor.cancel(previousTask, true)
    }
    // The new task is recorded before execute, so a later load can cancel it (taskManager, controller).
    loader.controller = null
    loader.taskManager = executor
    val loadTask = io.bidmachine.rendering.internal.controller.e(loader)
    loader.controller = loadTask
    try {
        executor.execute(loadTask)
    } catch (error: Throwable) {
        val message = error.message ?: "Unknown error"
        val failure = io.bidmachine.ads.networks.gam_dynamic.DolbyVisionCodec(message, 3)
        val callback = loader.nativeAd
        if (callback != null) {
            TaskLauncher.launch(
                callback.c as CoroutineScope,
                (callback.d as io.bidmachine.rendering.internal.TrackerBase).getDispatcher(),
                null,
                io.bidmachine.nativead.tasks.NativeTask(callback, failure, null, 4),
                2
            )
        }
    }


    return Unit
}

/**
 * Returns metadata for the file, or null when the file does not exist. Lookup order is the cache,
 * then the metadata file on disk, then a rebuild from the file itself. Entries are keyed by file
 * name alone, so files with the same name in different folders share one entry.
 */
private fun task17(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val file = arg1 as File

    when {
        !file.exists() -> {
            return null
        }
        else -> {
            val pVar = arg2 as io.bidmachine.util.cache.MediaFileMetadataManager
            val lock = pVar.lock
            // The lock covers the lookup, the disk read and the insert into entries, so two callers
            // cannot both load the same entry.
            synchronized(lock) {
                var o = pVar.entries[file.name]

                if (o == null) {
                    // Read the stored metadata next to the file
                    o = try {
                        val d = io.bidmachine.util.cache.MediaFileMetadataManager.metaFile(file)
                        // A missing or empty metadata file, unreadable text, or invalid JSON all
                        // fall through to a rebuild.
                        if (d.exists() && d.length() != 0L) {
                            val c = d.readText()
                            io.bidmachine.util.cache.MediaFileMetadataManager.fromJson(JSONObject(c))
                        } else {
                            null
                        }
                    } catch (error: Throwable) {
                        null
                    }
                    if (o == null) {
                        // No metadata: build it from the file itself and store it
                        val newObject = try {
                            // The rebuild uses the file length, zero for both durations, the
                            // last-modified time for both dates, an empty string, and 0L.
                            val length2 = file.length()
                            val unit = DurationUnit.MILLISECONDS
                            val u = 0.toDuration(unit)
                            val u2 = 0.toDuration(unit)
                            val date2 = Date(file.lastModified())
                            val date3 = Date(file.lastModified())


                            io.bidmachine.util.cache.MediaFileMetadata(file, "", length2, 0L, u, u2, date2, date3)
                        } catch (error: Throwable) {
                            null
                        }
                        if (newObject != null) {
                            // The rebuilt entry is passed to saveMetadata and returned, but it is not
                            // put into entries here.
                            pVar.saveMetadata(newObject)
                        }
                        return newObject
                    }
                    // Only metadata read back from disk is added to entries.
                    pVar.entries.put(file.name, o)
                }


                return o
            }
        }
    }
}

/**
 * Writes the metadata as JSON with two-space indentation, replacing the contents of the metadata
 * file next to the media file. Any error is swallowed, so the caller receives Unit whether or not
 * the write succeeded.
 */
private fun task18(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    val arg1 = arg1 as io.bidmachine.util.cache.MediaFileMetadataManager
    val arg2 = arg2 as io.bidmachine.util.cache.MediaFileMetadata
    try {
        val file = io.bidmachine.util.cache.MediaFileMetadataManager.metaFile(arg2.file)
        val jSONObject = io.bidmachine.util.cache.MediaFileMetadataManager.toJson(arg1, arg2).toString(2)


        file.writeText(jSONObject)
    } catch (error: Throwable) {
    }
    return Unit
}
