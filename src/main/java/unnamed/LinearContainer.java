package unnamed;

/** A container that lays its children out in a line. */
public interface LinearContainer {
    void setOrientation(int orientation);
}
