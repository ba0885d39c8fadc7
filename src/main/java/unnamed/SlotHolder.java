/*
 * Mutable holder for one z97 slot, null until assigned.
 */
package unnamed;

public final class SlotHolder {
	public z97 slot;
}
