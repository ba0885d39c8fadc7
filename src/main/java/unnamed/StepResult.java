package unnamed;

/** A value that a suspend frame keeps across a suspension. */
public class StepResult {
}
