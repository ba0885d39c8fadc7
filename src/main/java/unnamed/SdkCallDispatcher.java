/*
 * Holds one string and one selector, and on invoke passes the string to a single static SDK method
 * chosen by the selector, so one class can stand for many no-argument functions. Selector 0
 * targets the ad-quality session token class, 1 to 5 the background in-app message preparer, 6 the
 * banners data store provider companion, and 7 upward the Braze class. The callee's return value
 * is returned unchanged, and the string is not checked or altered here.
 */
package unnamed;

import com.braze.Braze;
import com.braze.storage.BannersDataStoreProvider;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken;

import kotlin.jvm.functions.Function0;

public final class SdkCallDispatcher implements Function0 {
    public final int selector;
    public final String argument;

    /**
     * The argument comes first and the selector second, the reverse of the field order.
     */
    public SdkCallDispatcher(String argument, int i) {
        this.selector = i;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return AndroidUpdateAdQualitySessionToken.a(this.argument);
            case 1:
                return BackgroundInAppMessagePreparer.d(this.argument);
            case 2:
                return BackgroundInAppMessagePreparer.l(this.argument);
            case 3:
                return BackgroundInAppMessagePreparer.j(this.argument);
            case 4:
                return BackgroundInAppMessagePreparer.b(this.argument);
            case 5:
                return BackgroundInAppMessagePreparer.p(this.argument);
            case 6:
                return BannersDataStoreProvider.Companion.e(this.argument);
            case 7:
                return Braze.a1(this.argument);
            case 8:
                return Braze.E3(this.argument);
            case 9:
                return Braze.e2(this.argument);
            case 10:
                return Braze.b(this.argument);
            case 11:
                return Braze.l2(this.argument);
            case 12:
                return Braze.v(this.argument);
            case 13:
                return Braze.P2(this.argument);
            case 14:
                return Braze.t3(this.argument);
            case 15:
                return Braze.s3(this.argument);
            case 16:
                return Braze.q0(this.argument);
            case 17:
                return Braze.q(this.argument);
            case 18:
                return Braze.T0(this.argument);
            case 19:
                return Braze.b0(this.argument);
            case 20:
                return Braze.X1(this.argument);
            case 21:
                return Braze.C(this.argument);
            case 22:
                return Braze.d3(this.argument);
            case 23:
                return Braze.x2(this.argument);
            case 24:
                return Braze.c0(this.argument);
            case 25:
                return Braze.l0(this.argument);
            case 26:
                return Braze.i3(this.argument);
            case 27:
                return Braze.y3(this.argument);
            case 28:
                return Braze.y1(this.argument);
            // Selector 29 and every value not listed above, including negative ones, go to
            // Braze.M.
            default:
                return Braze.M(this.argument);
        }
    }
}
