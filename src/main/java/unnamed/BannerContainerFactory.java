package unnamed;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class BannerContainerFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    public final int kind;
    public final BannerHolder owner;

    public BannerContainerFactory(BannerHolder owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final Object invoke() {
        return switch (this.kind) {

            // Any kind other than 0 returns the FrameLayout held by owner.f.
            default -> (FrameLayout) this.owner.f.getValue();
            case 0 -> {
                FrameLayout frameLayout = new FrameLayout(this.owner.a);
                // 4 is INVISIBLE and -1 is MATCH_PARENT, so the container fills its parent but
                // starts hidden.
                frameLayout.setVisibility(4);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                frameLayout.addView(this.owner.d);
                // owner.c takes precedence over owner.b.a.i; when both are null, no background
                // color is set.
                Number number = this.owner.c;
                if (number == null) {
                    number = this.owner.b.a.i;
                }

                if (number != null) {
                    int color = number.intValue();
                    frameLayout.setBackgroundColor(color);
                }

                yield frameLayout;
            }
        };
    }

}
