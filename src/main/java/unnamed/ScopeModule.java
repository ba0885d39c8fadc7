package unnamed;

/** The module of an ad request graph that holds its clock. */
public final class ScopeModule extends GraphFactory {

    public final ComponentClock clock;

    public ScopeModule(ComponentClock clock) {
        super(0, clock);
        this.clock = clock;
    }
}
