package unnamed;

/** The configuration of a DataSourceCoordinator: the holder of its data source. */
public class CoordinatorConfig {
    public final Object source;

    public CoordinatorConfig(Object source) {
        this.source = source;
    }
}
