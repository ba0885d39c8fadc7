package unnamed;

import java.util.List;

/** The consent banner's first layer: what its buttons apply and where the results go. */
public class FirstLayerModel {
    public final ResultSink resultSink;
    public final ConsentActions actions;
    public final Selection selection;
    public final Boolean useSelection;
    public boolean closed;

    public FirstLayerModel(ResultSink resultSink, ConsentActions actions, Selection selection, Boolean useSelection) {
        this.resultSink = resultSink;
        this.actions = actions;
        this.selection = selection;
        this.useSelection = useSelection;
    }

    /** Closes the banner; a non-null result is published first. */
    public void close(ConsentResults result) {
        if (result != null) {
            resultSink.publish(result);
        }
        closed = true;
    }

    /** Where the banner's results go. */
    public interface ResultSink {
        void publish(ConsentResults result);
    }

    /** The consent changes that the buttons make. */
    public interface ConsentActions {
        Object applyDefault(ConsentLayer layer);

        Object applySelection(ConsentLayer layer, List<?> selected);

        Object applyPartial(ConsentLayer layer, List<?> selected);
    }

    /** The services that the user selected. */
    public interface Selection {
        List<?> selected();
    }
}
