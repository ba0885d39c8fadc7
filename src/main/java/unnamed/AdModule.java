package unnamed;

/** A module of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public final class AdModule extends GraphFactory {
    public AdModule(AdConfig config, AdSettings settings, HandlerFactory contextFactory, ValueProvider sourceProvider,
            ValueProvider stateProvider, ValueProvider sinkProvider) {
        super(0, config, settings, contextFactory, sourceProvider, stateProvider, sinkProvider);
    }
}
