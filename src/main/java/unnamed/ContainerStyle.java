package unnamed;

/** The banner container's settings: its size (dp), background colour and corner radius (dp). */
public final class ContainerStyle {
    public final Integer size;
    public final Integer backgroundColor;
    public final Integer cornerRadius;

    public ContainerStyle(Integer size, Integer backgroundColor, Integer cornerRadius) {
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
    }
}
