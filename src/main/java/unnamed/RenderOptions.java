package unnamed;

/** Options of one render: an appearance that replaces the renderer's current one (null keeps it). */
public final class RenderOptions {
    public final Appearance appearance;

    public RenderOptions(Appearance appearance) {
        this.appearance = appearance;
    }
}
