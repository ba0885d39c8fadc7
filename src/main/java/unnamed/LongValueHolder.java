/*
 * ValueHolder carrying one Long, which may be null.
 */
package unnamed;

public final class LongValueHolder extends ValueHolder {
  public final Long value;

  public LongValueHolder(Long value) {
    this.value = value;
  }
}
