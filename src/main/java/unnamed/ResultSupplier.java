/*
 * Provider that returns the holder's value field, read anew on each provide call.
 */
package unnamed;

public final class ResultSupplier implements ServiceProvider {
    public final ResultHolder holder;

    public ResultSupplier(ResultHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object provide() {
        return this.holder.value;
    }
}
