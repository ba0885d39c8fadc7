/*
 * Supplies a banner container on demand as a no-argument function. Kind 0 builds a new FrameLayout
 * around owner.view, and any other kind returns the layout held by owner.container. The built
 * layout fills its parent and starts hidden. Because owner.view is added as its child, that view
 * must not already have a parent, or Android's addView throws.
 */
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

            // Any kind other than 0 returns the FrameLayout held by owner.container.
            default -> (FrameLayout) this.owner.container.getValue();
            case 0 -> {
                FrameLayout frameLayout = new FrameLayout(this.owner.context);
                // 4 is View.INVISIBLE, so the container is hidden but still takes part in layout
                // until it is shown.
                frameLayout.setVisibility(4);
                // -1 is MATCH_PARENT for both width and height.
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                frameLayout.addView(this.owner.view);
                // owner.backgroundColor takes precedence over owner.settings.colors.background; when both are null, no background
                // color is set.
                Number number = this.owner.backgroundColor;
                if (number == null) {
                    number = this.owner.settings.colors.background;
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
