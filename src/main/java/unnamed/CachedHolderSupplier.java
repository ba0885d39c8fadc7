/*
 * Holds one SuppliedInstance, created when the supplier is constructed and kept in a ValueHolder;
 * get reads it back from the holder's value field.
 */
package unnamed;

public final class CachedHolderSupplier implements ValueSupplier {
  public static final CachedHolderSupplier INSTANCE = new CachedHolderSupplier();
  public final ValueHolder holder;

  public CachedHolderSupplier() {
    SuppliedInstance instance = new SuppliedInstance();
    this.holder = new ValueHolder(instance);
  }

  @Override
  public final Object get() {
    return (SuppliedInstance) this.holder.value;
  }
}
