// Stand-in for the Moloco ad renderer's VAST player options (minified name): start muted (a), skip
// enabled (b, null when not set), skip delay (c), close delay (d), decline delay (e), auto-store on
// skip (f) and on complete (g), inline (i) and auto-inline (j) settings.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public final class s {
    public boolean a;
    public Boolean b;
    public int c;
    public int d;
    public int e;
    public boolean f;
    public boolean g;
    public Inline i;
    public AutoInline j;

    public static final class Inline {
        public final boolean a;
        public final String b;

        public Inline(boolean enabled, String url) {
            this.a = enabled;
            this.b = url;
        }
    }

    public static final class AutoInline {
        public final boolean a;
        public final String b;
        public final String c;
        public final Boolean d;

        public AutoInline(boolean skip, String eventLink, String clickThrough, Boolean forceFullscreen) {
            this.a = skip;
            this.b = eventLink;
            this.c = clickThrough;
            this.d = forceFullscreen;
        }
    }
}
