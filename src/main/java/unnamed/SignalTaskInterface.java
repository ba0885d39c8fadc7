/*
 * A member-less marker interface that only adds the MessageLiteMarker supertype.
 */
package unnamed;

public interface SignalTaskInterface extends MessageLiteMarker {
}
