package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;

public final class PlayerBuilderSupplier implements Supplier {
    public final int kind;
    public final LoadControl loadControl;

    public PlayerBuilderSupplier(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        // kind 0 calls Builder.u and any other value calls Builder.a; the same loadControl is
        // passed on every get.
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.u(this.loadControl);
            default:
                return ExoPlayer.Builder.a(this.loadControl);
        }
    }
}
