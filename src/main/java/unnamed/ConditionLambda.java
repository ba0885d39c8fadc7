package unnamed;

/** A condition that is evaluated on demand. */
public interface ConditionLambda {
    Object invoke();
}
