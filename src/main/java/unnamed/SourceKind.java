package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SourceKind extends GraphFactory {

    public static final SourceKind RENDERER = new SourceKind("RENDERER");
    public static final SourceKind SIGNALS = new SourceKind("SIGNALS");

    public SourceKind(Object... inputs) {
        super(inputs);
    }
}
