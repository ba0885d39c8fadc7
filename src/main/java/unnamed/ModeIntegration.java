package unnamed;

/** An integration of which mode tells two uses apart. */
public final class ModeIntegration extends ServiceIntegration {
    public final int mode;

    public ModeIntegration(SdkSettings settings, int mode) {
        super(settings);
        this.mode = mode;
    }
}
