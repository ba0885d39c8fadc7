package unnamed;

/** Told when a drawable's level changes. */
public interface LevelListener {
    void onLevelChanged(float level);
}
