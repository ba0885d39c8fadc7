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
    public final Context a;
    public final Settings b;
    public final Integer c;
    public final View d;
    public final Lazy<FrameLayout> f;

    public BannerHolder(Context context, Settings settings, Integer backgroundColor, View view) {
        this.a = context;
        this.b = settings;
        this.c = backgroundColor;
        this.d = view;
        this.f = LazyKt.lazy(new BannerContainerFactory(this, 0));
    }

    /** The container settings that apply when the banner gives no colour. */
    public static final class Settings {
        public final Colors a;

        public Settings(Colors colors) {
            this.a = colors;
        }
    }

    /** Default colours; i is the background. */
    public static final class Colors {
        public final Integer i;

        public Colors(Integer background) {
            this.i = background;
        }
    }
}
