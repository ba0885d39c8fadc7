package unnamed;

/** A visibility check of one view. */
public final class VisibilityCheck {
    public final Object target;

    public VisibilityCheck(Object target) {
        this.target = target;
    }
}
