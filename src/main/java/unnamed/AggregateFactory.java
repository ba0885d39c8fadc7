package unnamed;

/** The aggregate binding of an ad request graph: it joins the values of its inputs into the mediator. */
public final class AggregateFactory extends GraphFactory {

    public AggregateFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public RenderController get() {
        return new RenderController(values());
    }
}
