package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StateHolderFactory extends GraphFactory {

    public StateHolderFactory(Object... inputs) {
        super(inputs);
    }
}
