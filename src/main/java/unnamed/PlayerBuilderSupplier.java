package unnamed;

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
        // Both kinds are the player builder's load-control suppliers: the same loadControl is
        // returned on every get.
        switch (this.kind) {
            case 0:
                return this.loadControl;
            default:
                return this.loadControl;
        }
    }
}
