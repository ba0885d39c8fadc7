package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The popup that holds a consent prompt: an outer layer over the screen and the frame of the content. */
public final class PromptContainer extends FirstLayerPopupView {
    public final FrameLayout frame;
    public final Density density;
    public final LayoutStyle style;
    public final Context context;

    public PromptContainer(Context context, Density density, LayoutStyle style, Integer size) {
        super(context);
        this.context = context;
        this.density = density;
        this.style = style;
        this.frame = new FrameLayout(context);
        if (size != null) {
            frame.setMinimumHeight((int) FontProvider.toPx(density, size));
        }
        addView(frame, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The frame fills the screen in the colour given (none for null). */
    public void applyFullScreen(Integer backgroundColor) {
        if (backgroundColor != null) {
            frame.setBackgroundColor(backgroundColor);
        }
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
