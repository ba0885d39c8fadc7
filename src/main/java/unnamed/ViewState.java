package unnamed;

/** The first layer's view state: which layer is shown and whether the content is expanded. */
public final class ViewState {
    public final ConsentLayer layer;
    public final boolean expanded;

    public ViewState(ConsentLayer layer, boolean expanded) {
        this.layer = layer;
        this.expanded = expanded;
    }
}
