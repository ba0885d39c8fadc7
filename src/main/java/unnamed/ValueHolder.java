/*
 * Holds one value, the given source or null for subclasses. It also offers static helpers that
 * join two strings, one of which appends into the caller's builder.
 */
package unnamed;

public class ValueHolder {
	public final Object value;

	public ValueHolder(ValueSource source) {
		super();
		this.value = source;
	}

	/** For subclasses that hold their own value. */
	public ValueHolder() {
		this.value = null;
	}

	public static String concat(String first, String second) {
		return first + second;
	}

	public static String appendPair(StringBuilder builder, String first, String second) {
		return builder.append(first).append(second).toString();
	}
}
