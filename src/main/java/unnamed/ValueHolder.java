package unnamed;

public final class ValueHolder {
	public final Object value;

	public ValueHolder(ValueSource source) {
		super();
		// The source itself is stored as the value, fixed after construction.
		this.value = source;
	}
}
