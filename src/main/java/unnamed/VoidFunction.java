package unnamed;

/** A function of one argument, as androidx's arch Function. */
public interface VoidFunction {
    Object apply(Object input);
}
