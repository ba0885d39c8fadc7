/*
 * Runs one of two deferred jobs, chosen by kind, when invoked as a Kotlin Function0. Kind 0
 * renders a prompt through PromptRenderer.render and builds a ContentViewModel from the result. It
 * then styles the container's FrameLayout for bottom-sheet, dialog or full-screen presentation,
 * tints the host Activity's status bar and swaps in a fresh ContentView. Kind 1 reads device
 * signals from the context and a DeviceInfo and sets each one on a MaskedSignals builder, after
 * turning it into bytes and passing it through the config object's a and then c.j0. Both
 * constructors fill the same five Object fields with values of different types, so invoke casts
 * them back according to kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Window;
import android.widget.FrameLayout;

import io.bidmachine.DeviceInfo;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class BannerLayoutTask extends LambdaBase implements Function0
{
    /**
     * Selects the branch in invoke: the prompt constructor sets 0 and the signals constructor sets
     * 1. Any value other than 0 takes the signals branch.
     */
    public final int kind;
    public final Object payload;
    public final Object config;
    public final Object format;
    public final Object extra;
    public final Context context;

    /**
     * Prompt job: payload holds the renderer, config the prompt config, format the presentation
     * mode and extra the render options.
     */
    public BannerLayoutTask(PromptRenderer payload, Context context, PromptConfig config, PresentationMode format, RenderOptions extra ) {
        // Passes arity 0 to the lambda base, matching Function0's no-argument invoke.
        super(0 );
        this.kind = 0;
        this.payload = payload;
        this.context = context;
        this.config = config;
        this.format = format;
        this.extra = extra;
    }

    /**
     * Signals job: payload holds the builder that receives every value, config the u0 instance
     * applied to each value's bytes, format the t1 instance asked for the second boot value, and
     * extra the device info.
     */
    public BannerLayoutTask(Context context, MaskedSignals.Builder builder, io.bidmachine.internal.u0 encoder, io.bidmachine.t1 bootTimer, DeviceInfo info ) {
        super(0 );
        this.kind = 1;
        this.context = context;
        this.payload = builder;
        this.config = encoder;
        this.format = bootTimer;
        this.extra = info;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit.INSTANCE, except a dialog whose position has no mapping, which
        // returns null.
        switch (this.kind) {
            case 0: {
                final PresentationMode format = (PresentationMode) this.format;
                final PromptRenderer payload = (PromptRenderer) this.payload;
                final PromptConfig config = (PromptConfig) this.config;
                final Appearance holder = (Appearance) payload.currentAppearance;
                Integer sizeValue;
                // The loop runs once and only provides two exits. sizeValue is the container size
                // when the current appearance and its container are both present, and null
                // otherwise.
                while (true) {
                    if (holder != null) {
                        final ContainerStyle holderData = holder.container;
                        if (holderData != null) {
                            sizeValue = holderData.size;
                            break;
                        }
                    }
                    sizeValue = null;
                    break;
                }
                // The second-to-last flag is true only when format equals
                // BottomSheetMode.INSTANCE.
                final RenderResult result = PromptRenderer.render(payload, this.context, config, sizeValue, format.equals(BottomSheetMode.INSTANCE), (RenderOptions) this.extra);
                final Appearance appearance = result.appearance;
                final ColorSet colors = (appearance != null) ? appearance.colors : null;
                final ContainerStyle containerStyle = (appearance != null) ? appearance.container : null;
                final Integer statusBarColor = (colors != null) ? colors.statusBarColor : null;
                // The current values of viewState and interactive are read at this moment and
                // passed in, together with the session's services, the style and the content.
                final ContentViewModel viewModel = new ContentViewModel(format, result.session.scope.services.repository, result.session.dispatcher, (Analytics) result.session.scope.services.registry.analytics, result.style, containerStyle, (colors != null) ? colors.palette : null, (ViewState) result.viewState.getValue(), result.content, result.actions, (boolean) result.interactive.getValue(), (EventLogger) result.session.scope.services.registry.logger, statusBarColor);
                final PromptContainer layoutResult = result.container;
                // With no container there is nothing to style, so the job ends here and returns
                // Unit.
                if (layoutResult == null) {
                    break;
                }
                final Integer backgroundColor = (containerStyle != null) ? containerStyle.backgroundColor : null;
                // Each value falls back on its own: a container style value wins over the layout
                // defaults. For example, a style with cornerRadius 12 and no backgroundColor gives
                // 12 converted by toPx with the layout's density, plus the defaults' background
                // colour.
                final Integer strokeColor = (containerStyle != null) ? containerStyle.cornerRadius : null;
                final FrameLayout frame = layoutResult.frame;
                final Density density = layoutResult.density;
                final LayoutStyle defaults = layoutResult.style;
                final float cornerRadiusPx = FontProvider.toPx(density, (strokeColor != null) ? strokeColor : defaults.cornerRadius);
                final Integer intValue = (backgroundColor != null) ? backgroundColor : defaults.colors.background;
                // Only the three known presentation modes change the background and layout
                // parameters. Any other format keeps the frame's current ones but still goes
                // through the status bar and content steps below.
                if (format instanceof BottomSheetMode) {
                    // The tag records the gravity used, 80 being Gravity.BOTTOM, just as the
                    // dialog branch tags its own gravity.
                    layoutResult.setTag((Object)80);
                    final GradientDrawable drawable = new GradientDrawable();
                    // only the top corners are rounded
                    final Collection radii = (Collection) CollectionsKt.listOf(new Float[] { cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, cornerRadiusPx, 0.0f, 0.0f, 0.0f, 0.0f });
                    // GradientDrawable.setCornerRadii expects eight values as x/y pairs in the
                    // order top-left, top-right, bottom-right, bottom-left, so the list is copied
                    // into a float array of that size.
                    final float[] cornerRadii = new float[radii.size()];
                    final Iterator iterator = radii.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        cornerRadii[index] = ((Number) iterator.next()).floatValue();
                        index++;
                    }
                    drawable.setCornerRadii(cornerRadii);
                    if (intValue != null) {
                        drawable.setColor((int)intValue);
                    }
                    frame.setBackground(drawable);
                    // Full width, wrap-content height and pinned to the bottom with no side
                    // margins. A top margin of 24, converted to pixels, keeps a gap above the
                    // sheet.
                    final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                    params.setMarginStart(0);
                    params.setMarginEnd(0);
                    params.topMargin = (int)FontProvider.toPx(density, 24);
                    frame.setLayoutParams(params);
                }
                else if (format instanceof DialogMode) {
                    final DialogMode bottomSheet = (DialogMode)format;
                    final GradientDrawable drawable2 = new GradientDrawable();
                    // Unlike the bottom sheet, all four corners get the same radius.
                    drawable2.setCornerRadius(cornerRadiusPx);
                    if (intValue != null) {
                        drawable2.setColor((int)intValue);
                    }
                    frame.setBackground(drawable2);
                    final DialogPosition position = bottomSheet.position;
                    int gravity = 0;
                    // Maps the position through the enum switch table: the first mapped case
                    // places the dialog at Gravity.BOTTOM (80) and the second at Gravity.CENTER
                    // (17).
                    switch (DialogPositionMapping.$EnumSwitchMapping$0[position.ordinal()]) {
                        case 1:
                            gravity = 80;
                            break;
                        case 2:
                            gravity = 17;
                            break;
                        default:
                            // An unmapped position goes to noBranchMatched, and if that returns,
                            // invoke returns null instead of Unit.
                            WhenErrors.noBranchMatched();
                            return null;
                    }
                    layoutResult.setTag((Object)gravity);
                    final FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(-1, -2, gravity);
                    // The margin is computed lazily from the container by the dispatching
                    // function, and the same value serves all four sides. For example, a value of
                    // 32 gives 32 pixels start, end, top and bottom.
                    final LazyValue margins = LazyFactory.create(new DispatchingFunction02(layoutResult, 4));
                    final int marginPx = ((Number) margins.getValue()).intValue();
                    final int verticalMarginPx = ((Number) margins.getValue()).intValue();
                    params2.setMarginStart(marginPx);
                    params2.setMarginEnd(marginPx);
                    params2.topMargin = verticalMarginPx;
                    params2.bottomMargin = verticalMarginPx;
                    frame.setLayoutParams(params2);
                }
                else if (format instanceof FullScreenMode) {
                    // The full-screen container applies the resolved background colour itself, and
                    // intValue may be null here.
                    layoutResult.applyFullScreen(intValue);
                }
                // The status bar is tinted only when the colour set provides a colour and the
                // container's context is an Activity with a window. Otherwise the step is skipped
                // without error.
                if (statusBarColor != null) {
                    final int color = statusBarColor;
                    final Context hostContext = layoutResult.context;
                    final Activity activity = (hostContext instanceof Activity) ? (Activity) hostContext : null;
                    final Window window = (activity != null) ? activity.getWindow() : null;
                    if (window != null) {
                        window.setStatusBarColor(color);
                    }
                }
                // Clearing first keeps repeated invocations from stacking content views in the
                // same frame.
                frame.removeAllViews();
                // The new view gets the same density, layout defaults and pixel corner radius used
                // for the background, so the content and frame corners match.
                frame.addView(new ContentView(layoutResult.context, density, defaults, cornerRadiusPx, viewModel));
                break;
            }
            // Every signal below is optional: a null value, an empty set or an empty string means
            // its setter is not called and that field stays unset on the builder.
            default: {
                final io.bidmachine.internal.u0 encoder = (io.bidmachine.internal.u0) this.config;
                final Context context = this.context;
                final MaskedSignals.Builder maskedBuilder = (MaskedSignals.Builder) this.payload;
                final DeviceInfo info = (DeviceInfo) this.extra;
                final HashSet inputLanguages = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.n0(context);
                if (!inputLanguages.isEmpty()) {
                    // j0.G turns the language set into one string, which is encoded as UTF-8 and
                    // then passed through a and c.j0, the same chain every later value uses.
                    final String string = com.moloco.sdk.internal.publisher.j0.G(inputLanguages).toString();
                    final Charset utf8 = StandardCharsets.UTF_8;
                    final byte[] bytes = string.getBytes(utf8);
                    maskedBuilder.setInputlanguage(io.bidmachine.media3.common.audio.c.j0(encoder.a(bytes)));
                }
                final Double batteryLevel = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.j0(context);
                if (batteryLevel != null) {
                    // The Double is narrowed to float before conversion, so any precision beyond a
                    // float is dropped; screen brightness below is handled the same way.
                    maskedBuilder.setBatterylevel(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.A((float)(double)batteryLevel))));
                }
                final String deviceName = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.l0(context);
                if (deviceName != null) {
                    // Blank names, such as a name of only spaces, are skipped here. The CPU and
                    // GPU strings below skip only empty ones.
                    if (!StringsKt.isBlank(deviceName)) {
                        maskedBuilder.setDevicename(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(deviceName))));
                    }
                    final SignalCollector collector = SignalCollector.INSTANCE;
                    new ArrayList<>();
                    collector.getClass();
                    CollectorConfig.INSTANCE.getClass();
                }
                final Double screenBrightness = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.c.o0(context);
                if (screenBrightness != null) {
                    maskedBuilder.setScreenbright(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.A((float)(double)screenBrightness))));
                }
                // These three time values are always set: the wall clock in milliseconds,
                // milliseconds since boot from elapsedRealtime, and the t1 instance's f result for
                // the same context.
                maskedBuilder.setTime(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.C(System.currentTimeMillis()))));
                maskedBuilder.setLastbootup(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.C(SystemClock.elapsedRealtime()))));
                maskedBuilder.setLastbootupV2(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.C(((io.bidmachine.t1) this.format).f(context)))));
                HashSet headsetNames = io.bidmachine.utils.c.a(context);
                String entry = null;
                // A null or empty set of headset names sets nothing. Otherwise only the first name
                // the HashSet yields is sent, and HashSet order is not defined, so with two
                // headsets either one may be chosen.
                if (headsetNames != null) {
                    if (headsetNames.isEmpty()) {
                        headsetNames = null;
                    }
                    if (headsetNames != null) {
                        final String headsetName = (String)CollectionsKt.firstOrNull(headsetNames);
                        if (headsetName != null) {
                            maskedBuilder.setHeadsetname(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(headsetName))));
                        }
                    }
                }
                // Disk figures are sent as whole numbers through longValue, so any fractional part
                // is truncated.
                final Number availableDiskSpaceInMB = info.getAvailableDiskSpaceInMB();
                if (availableDiskSpaceInMB != null) {
                    maskedBuilder.setDiskspace(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.C(availableDiskSpaceInMB.longValue()))));
                }
                final Number totalDiskSpaceInMB = info.getTotalDiskSpaceInMB();
                if (totalDiskSpaceInMB != null) {
                    maskedBuilder.setTotaldisk(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.C(totalDiskSpaceInMB.longValue()))));
                }
                // Memory totals come from the RAM section of the device info and are read in
                // bytes.
                final Number totalMemBytes = info.getRam().getTotalMemBytes();
                if (totalMemBytes != null) {
                    maskedBuilder.setTotalmem(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.C(totalMemBytes.longValue()))));
                }
                final Number freeMemBytes = info.getRam().getFreeMemBytes();
                if (freeMemBytes != null) {
                    maskedBuilder.setFreemem(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.C(freeMemBytes.longValue()))));
                }
                String name = info.getCpu().getName();
                if (name != null) {
                    // Empty CPU and GPU names and vendors are turned into null and skipped. A
                    // blank but non-empty string, such as a single space, is still sent.
                    if (name.length() <= 0) {
                        name = null;
                    }
                    if (name != null) {
                        maskedBuilder.setCpuname(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(name))));
                    }
                }
                String vendor = info.getCpu().getVendor();
                if (vendor != null) {
                    if (vendor.length() <= 0) {
                        vendor = null;
                    }
                    if (vendor != null) {
                        maskedBuilder.setCpuvendor(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(vendor))));
                    }
                }
                String name2 = info.getGpu().getName();
                if (name2 != null) {
                    if (name2.length() <= 0) {
                        name2 = null;
                    }
                    if (name2 != null) {
                        maskedBuilder.setGpuname(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(name2))));
                    }
                }
                String vendor2 = info.getGpu().getVendor();
                if (vendor2 != null) {
                    if (vendor2.length() <= 0) {
                        vendor2 = null;
                    }
                    if (vendor2 != null) {
                        maskedBuilder.setGpuvendor(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(vendor2))));
                    }
                }
                final String simCarrier = info.getSimCarrier();
                // entry stays null unless the carrier is non-empty, so an empty carrier sets
                // nothing.
                if (simCarrier != null) {
                    if (simCarrier.length() > 0) {
                        entry = simCarrier;
                    }
                    if (entry != null) {
                        maskedBuilder.setSimCarrier(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(entry))));
                    }
                }
                final Number volumeLevel = info.getAudio().getVolumeLevel(context);
                if (volumeLevel != null) {
                    // The volume level is read for this context and sent as a float.
                    maskedBuilder.setVolumeLevel(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.A(volumeLevel.floatValue()))));
                }
                // The signals job changes the builder in place and returns only Unit.
                return Unit.INSTANCE;
            }
        }
        // Reached after the prompt branch breaks, either because no container was rendered or
        // after styling is done.
        return Unit.INSTANCE;
    }
}
