package unnamed;

import java.util.List;

/** A batch of steps to run one after another. */
public final class StepBatch {
    public final List steps;

    public StepBatch(List steps) {
        this.steps = steps;
    }
}
