/*
 * Function0 that defers one lookup chosen by a fixed kind code. Most kinds pass the captured value
 * to a static helper, some of them from the Braze storage library. Kind 3 returns the value
 * unchanged.
 */
package unnamed;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class SwitchedSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public SwitchedSupplier(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // kind never changes after construction, so an instance always takes the same branch. Any
        // code other than 0 to 6, for example 7 or -1, falls to the default helper.
        switch (this.kind) {
            case 0:
                return BannersDataStoreProvider$Companion.d(this.value);
            case 1:
                return ContentCardsDataStoreProvider$Companion.e(this.value);
            case 2:
                return PushMaxDataStoreProvider$Companion.e(this.value);
            case 3:
                return this.value;
            case 4:
                return com.braze.support.c.d(this.value);
            case 5:
                return bo.app.c9.a(this.value);
            case 6:
                return bo.app.q2.a(this.value);
            default:
                return bo.app.v7.a(this.value);
        }
    }
}
