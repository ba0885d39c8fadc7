package unnamed;

/** The drawing state of a scaled view at one level. */
public final class PaintState {
    public float level;
    public float scale = 1f;

    public void update(boolean force) {
        scale = force ? 1f : Math.max(0f, Math.min(1f, level / 10000f));
    }
}
