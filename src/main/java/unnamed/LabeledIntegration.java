package unnamed;

/** An integration registered under a service label (for example "Firebase Advertising"). */
public final class LabeledIntegration extends ServiceIntegration {
    public final String label;

    public LabeledIntegration(String label, SdkSettings settings) {
        super(settings);
        this.label = label;
    }

    @Override
    public String displayName() {
        return label;
    }
}
