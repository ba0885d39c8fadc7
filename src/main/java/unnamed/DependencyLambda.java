package unnamed;

import kotlin.jvm.functions.Function0;

/** Reads one dependency from the container: kind 3 the report scope, kind 4 the error reporter. */
public final class DependencyLambda implements Function0<Object> {
    private final DependencyContainer container;
    private final int kind;

    public DependencyLambda(DependencyContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 3 ? container.reportScope : container.errorReporter;
    }
}
