package unnamed;

/** A focusable node; coordinator is null until it is placed. */
public final class FocusTargetElement {
    public NodeCoordinator coordinator;
    public boolean focused;
}
