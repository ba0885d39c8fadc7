package unnamed;

/** The customised look of the banner: container settings and colours (either may be null). */
public final class Appearance {
    public final ContainerStyle container;
    public final ColorSet colors;

    public Appearance(ContainerStyle container, ColorSet colors) {
        this.container = container;
        this.colors = colors;
    }
}
