package unnamed;

/** A progress value and what redraws it. */
public abstract class ProgressState {
    public float value;

    public abstract void update(boolean animate);
}
