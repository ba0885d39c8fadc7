/*
 * Packs many small zero-argument callbacks into one class. The constructor stores an integer kind
 * and two untyped operands, and invoke casts those operands to the types that kind expects and
 * runs the matching branch. The branches fill ad-request protobuf builders with location and
 * device data, build log strings, forward values to stored callbacks, drive consent-banner actions
 * and measure text. No state is kept between calls beyond the two operands, so a kind paired with
 * operands of the wrong types fails with a ClassCastException only when invoked. Branches that act
 * only through side effects return Unit.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.location.Location
import android.text.Layout
import android.text.TextPaint
import android.webkit.ConsoleMessage

import androidx.core.widget.NestedScrollView

import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData

import io.bidmachine.AdvertisingDataManager.AdvertisingData
import io.bidmachine.DeviceInfo
import io.bidmachine.TargetingParams
import io.bidmachine.protobuf.sdk.Device

import java.text.BreakIterator
import java.util.Objects
import java.util.PriorityQueue

/** Zero-argument callback whose behaviour is selected by [kind], working on [first] and [second]. */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : LambdaBase<Any?>(0), Function0<Any?> {
    /**
     * Builds kind 8. The StateOwner argument is accepted but not stored.
     */
    constructor(f: MutableValue, s: MutableValue, tc: StateOwner) : this(8, f, s)
    /**
     * Builds kind 3 with the arguments swapped, so first holds the MutableValue and second the
     * registry, which matches the casts in branch 3.
     */
    constructor(nf: FocusRequesterRegistry, s: MutableValue) : this(3, s, nf)
    /**
     * Any kind not listed, including negative values, falls through to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        // City, zip and device location are each copied only when non-null, so a missing field
        // leaves the builder's value untouched. Coordinates are narrowed from Double to Float.
        28 -> run { val j = first as TargetingParams.Data; val k1 = second as com.explorestack.protobuf.adcom.Context.Geo.Builder; j.getCity()?.let { k1.setCity(it) }; j.getZip()?.let { k1.setZip(it) }; j.getDeviceLocation()?.let { loc -> k1.setLat(loc.latitude.toFloat()); k1.setLon(loc.longitude.toFloat()) }; kotlin.Unit }
        // The supplier is called on every invoke, and when it yields null nothing is written.
        // Accuracy is truncated to Int, so 12.7 becomes 12.
        27 -> run { ((first as LocationSupplier).invoke() as Location?)?.let { loc -> val k1 = second as com.explorestack.protobuf.adcom.Context.Geo.Builder; k1.setLat(loc.latitude.toFloat()); k1.setLon(loc.longitude.toFloat()); k1.setAccur(loc.accuracy.toInt()); k1.setLastfix(loc.time) }; kotlin.Unit }
        // A null or empty source gives just the message and line, such as "boom:3". A source of
        // "app.js" gives "boom at app.js:3".
        26 -> run { val k1 = second as ConsoleMessage; val j = first as String?; val s1 = if (j.isNullOrEmpty()) "" else " at " + j; k1.message() + s1 + ":" + k1.lineNumber() }
        25 -> run { val j = first as io.bidmachine.iab.utils.k; val k1 = second as PointF; "SimulateClick: distribution=" + j + ", normalized=(" + k1.x + ", " + k1.y + ")" }
        // Null or blank MCCMNC and carrier values are skipped rather than sent as empty strings.
        24 -> run { val k1 = second as com.explorestack.protobuf.adcom.Context.Device.Builder; val j = first as DeviceInfo; j.getPhoneMCCMNC()?.let { v -> if (!v.isBlank()) k1.setMccmnc(v) }; j.getPhoneCarrier()?.let { v -> if (!v.isBlank()) k1.setCarrier(v) }; kotlin.Unit }
        // lmt is true only when advertising data is present and limit-ad-tracking is enabled.
        // Absent data reports false.
        23 -> run { val b = first as com.explorestack.protobuf.adcom.Context.Device.Builder; b.setIfa(io.bidmachine.v.a(second as Context)); val d1: AdvertisingData? = io.bidmachine.v.d; b.setLmt(d1 != null && d1.isLimitAdTrackingEnabled); kotlin.Unit }
        // The identifier is set only when it is present and not blank.
        22 -> run { ((first as io.bidmachine.t1).n_2.b as String?)?.let { id -> val b = second as Device.Builder; if (!id.isBlank()) b.setIfv(id) }; kotlin.Unit }
        21 -> run { (first as io.bidmachine.n).b.getActionValue() + ". Collected cache params: " + io.bidmachine.util.n.W(second as CacheParams) }
        // Submits a fetch using the service's context, then chains delivery of its result to the
        // given callback.
        20 -> run { val nd = first as ServiceHolder; val f = nd.service as AsyncDataService; val rl = second as Function1<*, *>; val c = f.config.context; f.executor.submit(FetchTask(f, c, null, 0)).then(DeliverTask(f, rl, c)); kotlin.Unit }
        19 -> run { (first as Function1<TCFData?, *>).invoke(second as TCFData?); kotlin.Unit }
        // Wraps the throwable, which may be null, in an InitError with an empty message before
        // reporting the failure.
        18 -> run { (first as InitCallback).invoke(InitFailure(InitError("", second as Throwable?))); kotlin.Unit }
        // Logs a warning whenever services already exist, then initializes anyway. The warning is
        // skipped when no logger is available.
        17 -> run { val la = SdkInitializer.services(); if (la != null) { val si = la.logger(); if (si != null) { si.warn("Initialize is being invoked more than once, make sure this is the intended behaviour.", null) } }; SdkInitializer.initialize(first as UsercentricsOptions, second as Context); kotlin.Unit }
        16 -> run { (first as ListenerHolder).listener?.invoke(second); kotlin.Unit }
        15 -> run { ((first as ListenerSet).onItem as CallbackLambda).invoke(second as SelectionItem?); kotlin.Unit }
        14 -> run { ((first as ListenerSet).onText as CallbackLambda).invoke(second as String?); kotlin.Unit }
        // Sends the pressed footer button's type to the view model's event channel.
        13 -> run { val x = (first as UCSecondLayerFooter).viewModel; val g = (second as ButtonSettings).type; x.buttonEvents.send(g); kotlin.Unit }
        // Returns the new scroll view. Changing the passed container's orientation is a side
        // effect of building it.
        12 -> run { val v = NestedScrollView(first as Context); val lp: LinearContainer = second as FirstLayerContainer; v.setId(com.lorlatro.animalkingdomraid.pras.R.id.ucBannerFirstLayerScrollContainer); lp.setOrientation(1); v.setFillViewport(true); v }
        // Ordinals 0 and 1 apply the default or the current selection. Ordinal 2 closes with no
        // result when nothing is selected and otherwise applies a partial result. Ordinal 3
        // closes. Ordinal 4 uses the selection only when useSelection is exactly true, so null
        // falls back to the default. Any other ordinal does nothing.
        11 -> run { val j = first as FirstLayerModel; val g = (second as ButtonSettings).type; val g1 = j.resultSink; val c = j.actions; val h = j.selection; when (g.ordinal) { 0 -> g1.publish(ConsentResults.wrap(c.applyDefault(ConsentLayer.FIRST_LAYER))); 1 -> g1.publish(ConsentResults.wrap(c.applySelection(ConsentLayer.FIRST_LAYER, h.selected()))); 2 -> { if (h.selected().isEmpty()) j.close(null) else g1.publish(ConsentResults.wrap(c.applyPartial(ConsentLayer.FIRST_LAYER, h.selected()))) }; 3 -> j.close(null); 4 -> g1.publish(ConsentResults.wrap(if (j.useSelection == true) c.applySelection(ConsentLayer.FIRST_LAYER, h.selected()) else c.applyDefault(ConsentLayer.FIRST_LAYER))) }; kotlin.Unit }
        // Keeps the grouping, styling every button the same way. For example, [[a,b],[c]] yields
        // one group of two settings and one group of one.
        10 -> run { val groups = first as List<List<ButtonSpec>>; val k1 = second as ButtonStyle; groups.map { g -> g.map { ButtonSettings.create(it, k1) } } }
        // Mode 0 is Context.MODE_PRIVATE.
        9 -> run { (first as Context).getSharedPreferences(second as String, 0) }
        // Both the builder and the current value are read at invoke time rather than at
        // construction, and build runs in a fresh scope.
        8 -> run { val ie = (first as MutableValue).value as ValueBuilder; val k1: ValueReader = second as MutableValue; val j = BuildScope(); val value1 = k1.value; ie.build.invoke(j, value1) }
        // Iterates only up to size, so slots in the backing array beyond it are ignored. A null
        // within that range throws.
        7 -> run { val set = first as IdentitySet; val s = second as ElementConsumer; for (i in 0 until set.size) { s.consume(set.values[i] ?: throw NullPointerException("null cannot be cast to non-null type T of androidx.compose.runtime.collection.IdentityArraySet")) }; kotlin.Unit }
        // The file name is the store name plus the extension, so "settings" becomes
        // "settings.preferences_pb".
        6 -> run { (first as Context).let { ctx -> val name = (second as StoreSpec).name; StoreFiles.resolve(ctx, name + ".preferences_pb") } }
        // A handler in slot 0 takes precedence. Without one, the hub handles the event itself.
        5 -> run { val j = first as EventHub; val k1 = second as Event; val b = j.slots[0] as EventHandler?; if (b == null) j.onEvent(k1) else b.handle(k1); kotlin.Unit }
        // Width of the widest among the ten longest line-break segments of the text.
        4 -> run { val j = first as CharSequence; val k1 = second as TextPaint; val bi = BreakIterator.getLineInstance(k1.textLocale); bi.setText(CharSequenceIterator(j, j.length)); val heap = PriorityQueue<Pair<Int, Int>>(10, SwitchComparator(18)); var start = 0; var end = bi.next(); while (end != BreakIterator.DONE) { if (heap.size < 10) heap.add(Pair(start, end)) else { val top = heap.peek(); if (top != null && top.second - top.first < end - start) { heap.poll(); heap.add(Pair(start, end)) } }; start = end; end = bi.next() }; var maxWidth = 0f; for (p in heap) { maxWidth = Math.max(maxWidth, Layout.getDesiredWidth(j, p.first, p.second, k1)) }; maxWidth }
        // Pending focus requests are applied before the flag is read.
        3 -> run { (second as FocusRequesterRegistry).applyPendingFocusRequests(); val k = (first as MutableValue).value as Boolean; k }
        // Forwards the list, which may be null, unchanged to the callback.
        2 -> run { (first as ListCallback).invoke(second as List<*>?); kotlin.Unit }
        // Queues a save task on the saver's dispatcher instead of saving inline.
        1 -> run { val rg = first as ConsentSaver; val data = second as SaveConsentsData; rg.dispatcher.dispatch(SaveConsentsTask(rg, data, null, 1)); kotlin.Unit }
        // Short-circuits, so the condition callback runs only when the stored flag is false.
        0 -> run { ((first as MutableValue).value as Boolean) || ((second as ConditionLambda).invoke() as Boolean) }
        else -> run { val j = first as io.bidmachine.rendering.internal.controller.z; io.bidmachine.rendering.internal.b(j.a, Objects.requireNonNull(j.f), (j.g.value) as io.bidmachine.rendering.d, second as io.bidmachine.rendering.model.d) }
    }
}
