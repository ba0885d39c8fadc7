/*
 * Packs several unrelated zero-argument actions into one Function0, chosen by kind, with up to
 * three captured objects whose types depend on that kind. Kind 0 runs composable content in a
 * movable group, and 1 measures text width. Kind 2 picks an error handler, 3 to 5 finish
 * user-session operations, and 6 detaches listeners from a compose view. Kinds 7 to 9 and every
 * other kind fill signal or device builders. Each branch casts its own captures, so a wrong
 * capture type fails with ClassCastException only when invoked.
 */
package unnamed;

import android.location.Location;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.compose.ui.text.android.style.LetterSpacingSpanEm;
import androidx.compose.ui.text.android.style.LetterSpacingSpanPx;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.explorestack.protobuf.adcom.Context;

import io.bidmachine.DeviceInfo;
import io.bidmachine.UserAgentManager;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class SwitchLambda2 extends LambdaBase implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchLambda2(int i, Object obj, Object obj2, Object obj3) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float desiredWidth;
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Function2 content = (Function2) obj3;
                Composer composer = (Composer) obj2;
                // Non-null content runs inside group 200 keyed by the invocation key, and
                // endMovableGroup must pair with that startMovableGroup.
                if (content != null) {
                    composer.startMovableGroup(200, ComposerKt.getInvocation());
                    // Checks that the content takes two arguments before calling it with the
                    // composer and 1.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(content, 2);
                    content.invoke(composer, 1);
                    composer.endMovableGroup();
                } else {
                    // Without content, the current group is skipped, so no movable group is opened
                    // or closed.
                    composer.skipCurrentGroup();
                }
                return unit;
            case 1:
                TextPaint textPaint = (TextPaint) obj;
                CharSequence charSequence = (CharSequence) obj2;
                // Boring metrics give the width directly; otherwise the width is measured over the
                // whole text with the paint.
                BoringLayout.Metrics metrics2 = ((LayoutIntrinsics) obj3).getBoringMetrics();
                if (metrics2 != null) {
                    desiredWidth = metrics2.width;
                } else {
                    desiredWidth = Layout.getDesiredWidth(charSequence, 0, charSequence.length(), textPaint);
                }
                // Adds 0.5 only when the width is nonzero, the text is Spanned, and either the
                // paint has letter spacing or a pixel or em letter-spacing span exists;
                // nextSpanTransition returns the length when there is no such span. Example: width
                // 40 with paint spacing 0.05 on a Spanned gives 40.5, while the same on a plain
                // String stays 40.
                return Float.valueOf((desiredWidth == 0.0f || !(charSequence instanceof Spanned) || !(textPaint.getLetterSpacing() == 0.0f ? ((Spanned) charSequence).nextSpanTransition(-1, ((Spanned) charSequence).length(), LetterSpacingSpanPx.class) != ((Spanned) charSequence).length() || ((Spanned) charSequence).nextSpanTransition(-1, ((Spanned) charSequence).length(), LetterSpacingSpanEm.class) != ((Spanned) charSequence).length() : true)) ? desiredWidth : desiredWidth + 0.5f);
            case 2:
                DependencyContainer container = (DependencyContainer) obj;
                // Both lazies are built up front but read only on the fallback paths below.
                LazyValue reporterLazy = LazyFactory.create(new DependencyLambda(container, 4));
                LazyValue scopeLazy = LazyFactory.create(new DependencyLambda(container, 3));
                SdkConfig config = (SdkConfig) obj3;
                // Order: the config's own handler, then one built on the given reporter, then one
                // on the lazily resolved reporter, else null.
                DefaultErrorHandler errorHandler = config != null ? config.errorHandler : null;
                if (errorHandler == null) {
                    ErrorReporter reporter = (ErrorReporter) obj2;
                    if (reporter != null) {
                        errorHandler = new DefaultErrorHandler(reporter, (ReportScope) scopeLazy.getValue(), null);
                    } else {
                        errorHandler = ((ErrorReporter) reporterLazy.getValue()) != null ? new DefaultErrorHandler(Objects.requireNonNull((ErrorReporter) reporterLazy.getValue()), (ReportScope) scopeLazy.getValue(), null) : null;
                    }
                }
                return errorHandler;
            case 3:
                // The error is posted to the event bus before the callback gets the same
                // ErrorResult.
                SessionError sessionError = new SessionError("Clear User Session failed", (Throwable) obj3);
                ErrorResult errorResult = new ErrorResult(sessionError);
                ((SessionManager) obj2).core.eventBus().post(errorResult);
                ((Function1) obj).invoke(errorResult);
                return unit;
            case 4:
                SessionManager sessionManager = (SessionManager) obj3;
                // The user id is set before saving, so the saved session holds it before the
                // callback runs.
                sessionManager.userId = (String) obj2;
                sessionManager.saveSession();
                ((SessionCallback) obj).invoke();
                return unit;
            case 5:
                // Same as kind 3, but with a ready SessionError instead of wrapping a Throwable.
                SessionError sessionError2 = (SessionError) obj3;
                ErrorResult errorResult2 = new ErrorResult(sessionError2);
                ((SessionManager) obj2).core.eventBus().post(errorResult2);
                ((Function1) obj).invoke(errorResult2);
                return unit;
            case 6:
                // Removes both listeners from the compose view, so neither is notified again.
                View hostView = (AbstractComposeView) obj3;
                hostView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) obj2);
                PoolingContainer.removePoolingContainerListener(hostView, (PoolingContainerListener) obj);
                return unit;
            case 7:
                String ifv = (String) ((io.bidmachine.t1) obj3).n_2.b;
                // A null value leaves the builder untouched; a blank one skips the field, and any
                // other value passes through the encoder and two helper calls before setIfv.
                if (ifv != null) {
                    MaskedSignals.Builder builder = (MaskedSignals.Builder) obj2;
                    io.bidmachine.internal.u0 encoder = (io.bidmachine.internal.u0) obj;
                    if (!StringsKt.isBlank(ifv)) {
                        builder.setIfv(io.bidmachine.media3.common.audio.c.j0(encoder.a(com.moloco.sdk.internal.publisher.j0.D(ifv))));
                    }
                    SignalLogger logger = SignalLogger.INSTANCE;
                    new ArrayList<>();
                    logger.getClass();
                    SignalLoggerConfig.INSTANCE.getClass();
                }
                return unit;
            case 8:
                Context.Device.Builder builder2 = (Context.Device.Builder) obj3;
                DeviceInfo deviceInfo = (DeviceInfo) obj2;
                // Density, dpi and model are always copied; the hardware version is set only when
                // non-null, and the user agent only when non-null and not blank.
                builder2.setPxratio(deviceInfo.getScreenDensity());
                builder2.setPpi(deviceInfo.getScreenDpi());
                builder2.setModel(deviceInfo.getModel());
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    builder2.setHwv(hwv);
                }
                String userAgent = UserAgentManager.getUserAgent((android.content.Context) obj);
                if (userAgent != null) {
                    if (!StringsKt.isBlank(userAgent)) {
                        builder2.setUa(userAgent);
                    }
                    SignalLogger logger2 = SignalLogger.INSTANCE;
                    new ArrayList<>();
                    logger2.getClass();
                    SignalLoggerConfig.INSTANCE.getClass();
                }
                return unit;
            case 9:
                io.bidmachine.internal.u0 encoder2 = (io.bidmachine.internal.u0) obj;
                MaskedSignals.Builder builder3 = (MaskedSignals.Builder) obj2;
                DeviceInfo deviceInfo2 = (DeviceInfo) obj3;
                // MCC/MNC and carrier are handled independently, each set only when non-null and
                // not blank, through the same encoding chain as the other signals.
                String phoneMCCMNC = deviceInfo2.getPhoneMCCMNC();
                if (phoneMCCMNC != null) {
                    if (!StringsKt.isBlank(phoneMCCMNC)) {
                        builder3.setMccmnc(io.bidmachine.media3.common.audio.c.j0(encoder2.a(com.moloco.sdk.internal.publisher.j0.D(phoneMCCMNC))));
                    }
                    SignalLogger logger3 = SignalLogger.INSTANCE;
                    new ArrayList<>();
                    logger3.getClass();
                    SignalLoggerConfig.INSTANCE.getClass();
                }
                String phoneCarrier = deviceInfo2.getPhoneCarrier();
                if (phoneCarrier != null) {
                    if (!StringsKt.isBlank(phoneCarrier)) {
                        builder3.setCarrier(io.bidmachine.media3.common.audio.c.j0(encoder2.a(com.moloco.sdk.internal.publisher.j0.D(phoneCarrier))));
                    }
                    SignalLogger logger4 = SignalLogger.INSTANCE;
                    new ArrayList<>();
                    logger4.getClass();
                    SignalLoggerConfig.INSTANCE.getClass();
                }
                return unit;
            default:
                // Kinds above 9, and any negative kind, land here; a null location leaves the
                // builder untouched.
                Location location = (Location) ((LocationProvider) obj3).invoke();
                if (location != null) {
                    MaskedSignals.Builder builder4 = (MaskedSignals.Builder) obj2;
                    io.bidmachine.internal.u0 encoder3 = (io.bidmachine.internal.u0) obj;
                    builder4.setDeviceLat(io.bidmachine.media3.common.audio.c.j0(encoder3.a(com.moloco.sdk.internal.publisher.j0.A((float) location.getLatitude()))));
                    builder4.setDeviceLon(io.bidmachine.media3.common.audio.c.j0(encoder3.a(com.moloco.sdk.internal.publisher.j0.A((float) location.getLongitude()))));
                    // Accuracy is cast to int, so 12.7 becomes 12; latitude and longitude are
                    // narrowed to float before encoding, and the fix time passes as a long.
                    builder4.setAccuracy(io.bidmachine.media3.common.audio.c.j0(encoder3.a(com.moloco.sdk.internal.publisher.j0.B((int) location.getAccuracy()))));
                    builder4.setLastfix(io.bidmachine.media3.common.audio.c.j0(encoder3.a(com.moloco.sdk.internal.publisher.j0.C(location.getTime()))));
                }
                return unit;
        }
    }
}
