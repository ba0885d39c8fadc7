package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class GeneratorFactory extends GraphFactory {

    public GeneratorFactory(Object... inputs) {
        super(inputs);
    }
}
