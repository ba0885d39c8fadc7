package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A banner's view with its container: the container is made once, on first use, by
 * BannerContainerFactory kind 0, and handed out by kind 1.
 */
public final class BannerHolder {
    public final Context context;
    public final Settings settings;
    public final Integer backgroundColor;
    public final View view;
    public final Lazy<FrameLayout> container;

    public BannerHolder(Context context, Settings settings, Integer backgroundColor, View view) {
        this.context = context;
        this.settings = settings;
        this.backgroundColor = backgroundColor;
        this.view = view;
        this.container = LazyKt.lazy(new BannerContainerFactory(this, 0));
    }

    /** The container settings that apply when the banner gives no colour. */
    public static final class Settings {
        public final Colors colors;

        public Settings(Colors colors) {
            this.colors = colors;
        }
    }

    /** Default colours; background is the background colour. */
    public static final class Colors {
        public final Integer background;

        public Colors(Integer background) {
            this.background = background;
        }
    }
}
